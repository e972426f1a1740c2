package app.scanner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u0_2;

import app.recycler.adapters.DocumentListAdapter;

import java.util.ArrayList;

public final class ReorderTouchCallback extends androidx.recyclerview.widget.D_2 {
    public final DocumentListAdapter adapter;

    public ReorderTouchCallback(DocumentListAdapter inner) {
        this.adapter = inner;
    }

    @Override // androidx.recyclerview.widget.D_2
    public final int d(RecyclerView recyclerView, u0_2 viewHolder) {
        // The row whose c() equals the last child index gets 0. Every other row gets 15, passed
        // through h.
        return androidx.recyclerview.widget.D_2.h(viewHolder.c() == recyclerView.getChildCount() - 1 ? 0 : 15);
    }

    @Override // androidx.recyclerview.widget.D_2
    public final boolean j(RecyclerView recyclerView, u0_2 viewHolder, u0_2 viewHolder2) {
        int from = viewHolder.d();
        int to = viewHolder2.d();
        DocumentListAdapter adapter = this.adapter;
        // A move onto the last item's position is not applied, but true is still returned.
        if (to + 1 != ((ArrayList) adapter.items).size()) {
            adapter.onItemMoved(from, to);
            return true;
        }
        return true;
    }

    @Override // androidx.recyclerview.widget.D_2
    public final void l(u0_2 viewHolder) {
        int position = viewHolder.c();
        DocumentListAdapter adapter = this.adapter;
        ((ArrayList) adapter.items).remove(position);
        adapter.onItemRemoved(position);
    }
}
