package files;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The host of a reorderable layer list: it starts dragging the row whose handle was pressed and hears when the
 * order changed.
 */
public interface ReorderHost {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

    void onItemsChanged();
}
