/*
 * Runs when the positive button of a delete confirmation is pressed. It deletes the file behind
 * one row on disk, then drops that row from the adapter it was built with. The mode picks both the
 * adapter cast and the list that is read: files for FileListAdapter and paths for
 * GalleryFileListAdapter. The position is fixed when the dialog is built, so it must still point
 * at the same row when the button is pressed.
 */
package app.documents.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

/**
 * Handles the positive button of a delete dialog. Mode 0 expects a FileListAdapter and any other
 * mode a GalleryFileListAdapter.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;


    public DeleteConfirmListener(RecyclerView.Adapter owner, int position, int mode) {
        this.mode = mode;
        this.adapter = owner;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Mode 0 reports nothing when the position is out of range or the delete fails. The other
        // branch shows a failure toast in both of those cases.
        switch (this.mode) {
            case 0:
                FileListAdapter adapter = (FileListAdapter) this.adapter;
                try {
                    int size = adapter.files.size();

                    // A position at or past the end, e.g. 5 in a list of 5, returns quietly. A
                    // negative one reaches get, and the catch below swallows its exception.
                    if (this.position >= size) {
                        return;
                    }
                    try {
                        if (!((File) adapter.files.get(this.position)).delete()) {
                            return;
                        }
                        Toast.makeText((Context) adapter.context, "Signature deleted ", Toast.LENGTH_SHORT).show();
                        // The row is removed only when File.delete succeeded. Any exception here is
                        // swallowed silently.
                        adapter.files.remove(this.position);
                        adapter.notifyItemRemoved(this.position);
                    } catch (Exception unused) {
                    }
                } catch (Exception unused2) {
                }
                break;
            default:
                GalleryFileListAdapter fla = (GalleryFileListAdapter) this.adapter;
                try {
                    // A stale position makes get throw. That lands in the catch below, which shows
                    // the failure message with the exception text appended.
                    String path = (String) fla.paths.get(this.position);
                    File file = new File(path);
                    if (!file.delete()) {
                        Toast.makeText(fla.context, 2132018491, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Context context = fla.context;
                    Toast.makeText(context, 2132018488, Toast.LENGTH_SHORT).show();
                    // The int overload removes by index, which keeps the path list aligned with
                    // the rows. The callback is told before the whole list is redrawn.
                    fla.paths.remove(position);
                    fla.callback.refreshList();
                    fla.notifyDataSetChanged();
                } catch (Exception exception) {
                    Context context2 = fla.context;
                    Toast.makeText(context2, context2.getString(2132018491) + exception.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
