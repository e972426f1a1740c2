/*
 * Connects an ItemTouchHelper to the adapter's item list: dragging a row moves its entry in the
 * list, and a swipe removes it. Both changes edit the list directly and then notify the adapter.
 */
package app.scanner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.recycler.adapters.DocumentListAdapter;

import java.util.ArrayList;

public final class ReorderTouchCallback extends ItemTouchHelper.Callback {
    public final DocumentListAdapter adapter;

    public ReorderTouchCallback(DocumentListAdapter inner) {
        this.adapter = inner;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The row whose position equals the last child index gets 0. Every other row gets 15, passed
        // through h.
        return ItemTouchHelper.Callback.makeMovementFlags(viewHolder.getAbsoluteAdapterPosition() == recyclerView.getChildCount() - 1 ? 0 : 15, 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        int from = viewHolder.getBindingAdapterPosition();
        int to = viewHolder2.getBindingAdapterPosition();
        DocumentListAdapter adapter = this.adapter;
        // A move whose target is the last index is not applied but still returns true. Example:
        // with 5 items, to = 4 leaves the list as it is.
        if (to + 1 != ((ArrayList) adapter.items).size()) {
            ((ArrayList) adapter.items).add(to, ((ArrayList) adapter.items).remove(from));
            adapter.notifyItemMoved(from, to);
            return true;
        }
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The absolute adapter position is used directly as the list index for the removal.
        int position = viewHolder.getAbsoluteAdapterPosition();
        DocumentListAdapter adapter = this.adapter;
        ((ArrayList) adapter.items).remove(position);
        adapter.notifyItemRemoved(position);
    }
}
