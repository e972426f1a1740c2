/*
 * Handles the two entries of a file row's menu sheet, chosen by the action code. The type of data
 * changes with that code. For 0 it must be a Context, used to build a delete confirmation whose
 * positive button runs DeleteConfirmListener for the row. For any other code it must be the
 * ModelFile, which is opened by its extension. Both cases close the menu sheet.
 */
package app.filebrowser;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import app.files.ModelFile;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ItemMenuClickListener implements View.OnClickListener {
    public final int position;
    public final int action;
    /**
     * Holds a Context or a ModelFile, depending on action; if the wrong kind is passed, the cast
     * in onClick throws ClassCastException.
     */
    public final Object data;
    public final FileListFragment fragment;
    public final BottomSheetDialog dialog;

    public ItemMenuClickListener(FileListFragment fragment, Object data, int position, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.fragment = fragment;
        this.data = data;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0:
                Context context = (Context) this.data;
                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                alertDialog.setTitle(fragment.getString(2132017423));
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, fragment.getString(2132017514), new DeleteConfirmListener(fragment, position, alertDialog, context));
                alertDialog.show();
                // The sheet closes as soon as the alert appears; the deletion itself waits for the
                // positive button.
                dialog.dismiss();
                break;
            default:
                ModelFile fileItem = (ModelFile) this.data;
                String key = fileItem.path;
                // This keeps the text after the last dot of the file name: "a/b.pdf" gives "pdf".
                // A name with no dot gives "".
                int dot = key.lastIndexOf(".");
                String ext = dot > key.lastIndexOf("/") ? key.substring(dot + 1) : "";
                // Here, unlike the long-press path in FileListCallbacks, exceptions from openFile
                // are not caught.
                fragment.openFile(ext, position, fileItem);
                dialog.dismiss();
                break;
        }
    }
}
