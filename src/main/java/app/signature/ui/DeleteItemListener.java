/*
 * Click handler for a delete control in one MultiTypeAdapter row. It takes the DocumentEntity
 * stored as the second half of the Pair at the saved position and passes its documentId to
 * clearTables on the adapter's source, cast to CallbackDispatcher. It then removes that row from
 * items and refreshes the list.
 */
package app.signature.ui;

import android.view.View;

import java.util.ArrayList;

import app.callbacks.CallbackDispatcher;
import app.data.repo.DocumentEntity;
import kotlin.Pair;

public final class DeleteItemListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int position;

    public DeleteItemListener(MultiTypeAdapter multiTypeAdapter, int i) {
        this.adapter = multiTypeAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        // Any exception from the lookup, the table clearing or the removal is swallowed and the
        // tap does nothing. Such exceptions include a saved position that is now past the end of
        // items, or an item of another type.
        try {
            ((CallbackDispatcher) multiTypeAdapter.source).clearTables(((DocumentEntity) ((Pair) ((ArrayList) multiTypeAdapter.items).get(i)).getSecond()).documentId);
            ((ArrayList) multiTypeAdapter.items).remove(i);
            multiTypeAdapter.notifyItemRemoved(i);
            multiTypeAdapter.notifyDataSetChanged();
        } catch (Exception unused) {
        }
    }
}
