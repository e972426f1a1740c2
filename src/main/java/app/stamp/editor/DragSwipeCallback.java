/*
 * ItemTouchHelper callback for reordering the layer list by dragging. Swiping is disabled and
 * long-press drag is off, so a drag has to be started through ItemTouchHelper.startDrag. Each move
 * shifts the item through the adapter's items list by adjacent swaps and tells the LayerPanel
 * context. While an EditorItemViewHolder is held, its background is gray; it is restored when the
 * drag ends, followed by a full rebind.
 */
package app.stamp.editor;

import android.graphics.Color;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.adapters.DocumentListAdapter;
import layers.LayerPanel;

import java.util.Collections;
import java.util.List;

public final class DragSwipeCallback extends ItemTouchHelper.Callback {

    public final DocumentListAdapter editor;

    public DragSwipeCallback(DocumentListAdapter editor) {
        this.editor = editor;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 3 is UP (1) plus DOWN (2) as drag flags, and the swipe flags are 0.
        return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int state) {
        // 0 is ACTION_STATE_IDLE, so the gray applies while an item is held; with swiping
        // disabled, that means during a drag.
        if (state != 0) {
            if (viewHolder instanceof EditorItemViewHolder) {
                EditorItemViewHolder holder = (EditorItemViewHolder) viewHolder;

                holder.background.setBackgroundColor(Color.GRAY);
            }
        }

    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof EditorItemViewHolder) {
            EditorItemViewHolder holder = (EditorItemViewHolder) viewHolder;

            holder.background.setBackgroundResource(2131231067);
            // A full rebind after the drop makes every row show its final position, since onMove
            // only reported single moves.
            this.editor.notifyDataSetChanged();
        }

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

        int p1 = viewHolder.getBindingAdapterPosition();
        int p2 = target.getBindingAdapterPosition();
        DocumentListAdapter adapter = this.editor;
        List cards = (List) adapter.items;
        // Adjacent swaps shift the item one slot at a time and keep the others in order: moving
        // from 1 to 3 in [A, B, C, D] gives [A, C, B, D], then [A, C, D, B].
        if (p1 < p2) {
            for (int p = p1; p < p2; p++) {
                Collections.swap(cards, p, p + 1);
            }
        } else {
            for (int p = p1; p > p2; p--) {
                Collections.swap(cards, p, p - 1);
            }
        }

        // Animates the single move; the adapter's context has to be a LayerPanel, which is then
        // told the order changed.
        adapter.notifyItemMoved(p1, p2);
        ((LayerPanel) adapter.context).onLayersReordered();
        return true;
    }
}
