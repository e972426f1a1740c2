/*
 * Deletes a stamp on click: removes its file at position i, drops that path from the activity's
 * list, refreshes the adapter, and swaps in the empty view when none remain.
 */
package app.editor;

import android.view.View;

import com.ixnetro.signaturemakerpros.AdvanceEditor.DocumentEditor_Activity;

import java.io.File;

public final class DeleteClickListener implements View.OnClickListener {
    public final EditorItemAdapter adapter;
    public final int i;
    public DeleteClickListener(EditorItemAdapter adapter, int pos) {
        this.adapter = adapter;
        this.i = pos;
    }

    @Override
    public void onClick(View v) {
        DocumentEditor_Activity activity = adapter.activity;
        File file = new File((String) activity.stampPaths.get(i));
        if (file.exists()) {
            file.delete();
        }

        // Removes by index, so i must still match the path whose file was deleted above.
        activity.stampPaths.remove(i);

        activity.stampAdapter.notifyDataSetChanged();

        if (activity.stampPaths.size() == 0) {
            activity.emptyStampView.setVisibility(View.VISIBLE);
            activity.stampRecycler.setVisibility(View.GONE);
        }
    }
}
