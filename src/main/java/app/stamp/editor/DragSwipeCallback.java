package app.stamp.editor;

import android.graphics.Color;

import androidx.recyclerview.widget.D_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u0_2;

import adapters.DocumentListAdapter;
import layers.LayerPanel;

import java.util.Collections;
import java.util.List;

/**
 * Drag-and-drop reordering for editor rows. Moving a row reorders the card list and tells the
 * layer panel.
 */
public final class DragSwipeCallback extends D_2 {

    public final DocumentListAdapter editor;

    public DragSwipeCallback(DocumentListAdapter editor) {
        this.editor = editor;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public int d(RecyclerView recyclerView, u0_2 viewHolder) {
        return D_2.h(3);
    }

    @Override
    public void l(u0_2 viewHolder) {
    }

    @Override
    public void k(u0_2 viewHolder, int state) {
        // Non-zero states highlight the row gray while it is dragged.
        if (state != 0) {
            if (viewHolder instanceof EditorItemViewHolder) {
                EditorItemViewHolder holder = (EditorItemViewHolder) viewHolder;

                holder.background.setBackgroundColor(Color.GRAY);
            }
        }

    }

    @Override
    public void a(RecyclerView recyclerView, u0_2 viewHolder) {
        super.a(recyclerView, viewHolder);
        if (viewHolder instanceof EditorItemViewHolder) {
            EditorItemViewHolder holder = (EditorItemViewHolder) viewHolder;

            // Restores the normal row background once the drag ends and refreshes the list.
            holder.background.setBackgroundResource(2131231067);
            this.editor.d();
        }

    }

    @Override
    public boolean j(RecyclerView recyclerView, u0_2 viewHolder, u0_2 target) {

        int p1 = viewHolder.c();
        int p2 = target.c();
        DocumentListAdapter adapter = this.editor;
        List cards = (List) adapter.items;
        // Swaps step by step so the items in between shift by one and keep their order. Moving 0
        // to 3 in [A,B,C,D] gives [B,C,D,A].
        if (p1 < p2) {
            for (int p = p1; p < p2; p++) {
                Collections.swap(cards, p, p + 1);
            }
        } else {
            for (int p = p1; p > p2; p--) {
                Collections.swap(cards, p, p - 1);
            }
        }

        // Notify after the list is already reordered, then let the layer panel follow.
        adapter.f(p1, p2);
        ((LayerPanel) adapter.context).onLayersReordered();
        return true;
    }
}
