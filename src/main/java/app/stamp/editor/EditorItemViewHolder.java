/*
 * Row holder for the layer list; its views start null and are filled in from outside.
 * DragSwipeCallback tints its background during drags, and LockToggleClickListener puts the lock
 * icon on sizeText.
 */
package app.stamp.editor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EditorItemViewHolder extends RecyclerView.ViewHolder {

    public View background;
    public ImageView thumbnail;
    public TextView nameText;
    public TextView sizeText;
    public TextView dateText;
    public TextView pathText;
    public FrameLayout container;

    public EditorItemViewHolder(View view) {
        super(view);
    }

}
