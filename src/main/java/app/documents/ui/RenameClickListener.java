package app.documents.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import java.io.File;

/**
 * The rename dialog's save button in the saved-files lists: renames the file to the typed name plus its
 * extension, in its own folder, and refreshes the list.
 */
public final class RenameClickListener implements DialogInterface.OnClickListener {
    public final GalleryFileListAdapter adapter;
    public final EditText nameField;
    public final File file;
    public final String extension;

    public RenameClickListener(GalleryFileListAdapter adapter, EditText nameField, File file, String extension) {
        this.adapter = adapter;
        this.nameField = nameField;
        this.file = file;
        this.extension = extension;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = nameField.getText().toString().trim();
        if (name.endsWith(extension)) {
            name = name.substring(0, name.length() - extension.length());
        }
        if (!name.isEmpty()) {
            adapter.renameFile(name, extension, file);
        }
        dialog.dismiss();
    }
}
