/*
 * Click handler that opens BatchDocActivity for one MultiTypeAdapter row. It takes the
 * DocumentEntity stored as the second half of the Pair at the saved position and passes its
 * documentId under the key_document_id extra.
 */
package app.signature.ui;

import android.content.Intent;
import android.view.View;

import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;

import java.util.ArrayList;

import app.data.repo.DocumentEntity;
import kotlin.Pair;

public final class OpenBatchDocListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int position;

    public OpenBatchDocListener(MultiTypeAdapter multiTypeAdapter, int i) {
        this.adapter = multiTypeAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Any exception, such as a saved position past the end of items or an item of another
        // type, is swallowed and the tap opens nothing.
        try {
            Intent intent = new Intent(view.getContext(), BatchDocActivity.class);
            intent.putExtra("key_document_id", ((DocumentEntity) ((Pair) ((ArrayList) this.adapter.items).get(this.position)).getSecond()).documentId);
            view.getContext().startActivity(intent);
        } catch (Exception unused) {
        }
    }
}
