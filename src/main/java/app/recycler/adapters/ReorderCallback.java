package app.recycler.adapters;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.stamp.StampView;

import files.ReorderHost;
import editor.StampLayersAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Drag-to-reorder callback. Mode 0 works on a DocumentListAdapter, mode 1 on a StampLayersAdapter.
 */
public final class ReorderCallback extends ItemTouchHelper.Callback {
  /**
   * The DocumentListAdapter constructor sets 0 and the StampLayersAdapter one sets 1. Every branch casts
   * adapter to match.
   */
  public final int mode;
  public final RecyclerView.Adapter adapter;

  public ReorderCallback(StampLayersAdapter adapter) {
    super();
    this.mode = 1;
    this.adapter = adapter;
  }

  private void noOp(RecyclerView.ViewHolder viewHolder) {}

  @Override
  public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    switch (mode) {
      case 0:
        super.clearView(recyclerView, viewHolder);
        // Mode 0 restores the row background and then calls d on the list adapter. This undoes the
        // grey set in k.
        if (viewHolder instanceof ItemViewHolder) {
          DocumentListAdapter listAdapter = (DocumentListAdapter) this.adapter;
          ((ItemViewHolder) viewHolder).background.setBackgroundResource(2131231067);
          listAdapter.notifyDataSetChanged();
        }
        return;
      default: {
        super.clearView(recyclerView, viewHolder);
        View itemView = viewHolder.itemView;
        if (itemView != null) {
          // Undoes the 0.5 alpha that k sets while an item is dragged.
          itemView.setAlpha(1.0F);
        }
        return;
      }
    }
  }

  @Override
  public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
  }

  @Override
  public final boolean isLongPressDragEnabled() {
    return false;
  }

  @Override
  public final boolean isItemViewSwipeEnabled() {
    switch (mode) {
      case 0:
        return false;
      default:
        return true;
    }
  }

  @Override
  public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
    switch (mode) {
      case 0: {
        DocumentListAdapter listAdapter = (DocumentListAdapter) this.adapter;
        final int sourcePosition = source.getBindingAdapterPosition();
        final int targetPosition = target.getBindingAdapterPosition();
        List<?> items = (List<?>) listAdapter.items;
        // Move the item step by step so the others keep their order
        if (sourcePosition < targetPosition) {
          // Example: source 1 and target 4 turn [A,B,C,D,E] into [A,C,D,E,B].
          for (int i = sourcePosition; i < targetPosition; i++) {
            Collections.swap(items, i, i + 1);
          }
        } else {
          for (int i = sourcePosition; i > targetPosition; i--) {
            Collections.swap(items, i, i - 1);
          }
        }
        // The adapter is notified after the list changes. The context must implement
        // ReorderHost, or the following cast throws.
        listAdapter.notifyItemMoved(sourcePosition, targetPosition);
        ((ReorderHost) listAdapter.context).onItemsChanged();
        break;
      }
      default: {
        // Mode 1 moves the item step by step, so the others keep their order.
        // The stamp view is redrawn before the adapter is notified.
        StampLayersAdapter layersAdapter = (StampLayersAdapter) this.adapter;
        final int sourcePosition = source.getBindingAdapterPosition();
        final int targetPosition = target.getBindingAdapterPosition();
        //Move the item and notify the adapter
        List<?> filterItems = (List<?>) layersAdapter.items;
        if (sourcePosition < targetPosition) {
          for (int i = sourcePosition; i < targetPosition; i++) {
            Collections.swap(filterItems, i, i + 1);
          }
        } else {
          for (int i = sourcePosition; i > targetPosition; i--) {
            Collections.swap(filterItems, i, i - 1);
          }
        }
        ((StampView) layersAdapter.stampView).invalidate();
        layersAdapter.notifyItemMoved(sourcePosition, targetPosition);
        break;
      }
    }
    // Every move is accepted in both modes.
    return true;
  }

  @Override
  public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    switch (mode) {
      case 0:
        // Any non-zero action state greys the row. The background is restored when mode 0 ends in
        // a.
        if (actionState != 0 && viewHolder instanceof ItemViewHolder) {
          ((ItemViewHolder) viewHolder).background.setBackgroundColor(Color.GRAY);
        }
        return;
      default:
        // 2: the item is being dragged
        if (actionState == 2 && viewHolder != null) {
          View itemView = viewHolder.itemView;
          if (itemView != null) {
            itemView.setAlpha(0.5F);
          }
        }
        return;
    }
  }

  @Override
  public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
  }

  public ReorderCallback(DocumentListAdapter adapter) {
    super();
    this.mode = 0;
    this.adapter = adapter;
  }

}
