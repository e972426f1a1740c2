/*
 * Deletes the file behind one row of the fragment's list once the user confirms in an alert
 * dialog, then removes that row from the adapter and from FileRepository.files and tells the
 * adapter it was removed. The position is fixed when the listener is built and read again at click
 * time, so the list must not shift while the dialog is open.
 */
package app.filebrowser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import app.recycler.adapters.DocumentListAdapter;

import java.io.File;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final int position;
    public final AlertDialog dialog;
    public final Context context;
    public final FileListFragment fragment;

    public DeleteConfirmListener(FileListFragment fragment, int position, AlertDialog dialog, Context context) {
        this.fragment = fragment;
        this.position = position;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        proceedDelete();
    }

    private void proceedDelete() {
        File file = new File(((java.util.ArrayList<app.files.ModelFile>) fragment.adapter.items).get(this.position).path);
        // Acts only if the file still exists; if it is missing, nothing is removed, no message is
        // shown and the dialog is left as is.
        if (new File(file.getParentFile(), file.getName()).exists()) {
            if (DocumentListAdapter.deleteRecursively(file)) {
                // The index in the shared list is found before the adapter row is removed, because
                // afterwards position would point at the next item.
                int pos = FileRepository.files.indexOf(((java.util.ArrayList) fragment.adapter.items).get(this.position));
                ((java.util.ArrayList) fragment.adapter.items).remove(this.position);
                FileRepository.files.remove(pos);
                fragment.adapter.notifyItemRemoved(this.position);
                this.dialog.dismiss();
                return;
            }
            // Reached only when deleteRecursively reports failure, so the row stays in both lists.
            Toast.makeText(this.context, "unable to delete!!", Toast.LENGTH_LONG).show();
            this.dialog.dismiss();
        }
    }
}
