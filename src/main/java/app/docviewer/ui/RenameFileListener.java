/*
 * Renames a file from a dialog's text field when a dialog button is pressed. The typed name is
 * completed with the extension, checked, and placed next to the target. On success the host's
 * DocumentReadActivity gets the new path and name and is recreated; each failed check shows a
 * toast and stops.
 */
package app.docviewer.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.ixnetro.DocumentViewer.DocumentReadActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class RenameFileListener implements DialogInterface.OnClickListener {

    public final EditText nameField;
    public final String extension;
    public final File target;
    public final Context context;
    public final FileTypes host;

    public RenameFileListener(EditText nameField, String extension, File target, Context context, FileTypes host) {
        this.nameField = nameField;
        this.extension = extension;
        this.target = target;
        this.context = context;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        String nameValue = nameField.getText().toString();
        String ext = this.extension;

        // The extension is appended only when it is missing: "report" with ".pdf" becomes
        // "report.pdf", while "report.pdf" stays as it is.
        if (!nameValue.endsWith(ext)) {
            nameValue = Intrinsics.stringPlus(nameValue, ext);
        }

        File fileToRename = this.target;

        if (!fileToRename.exists()) {
            Toast.makeText(context, 2132018594, Toast.LENGTH_SHORT).show();
            return;
        }

        if (nameValue.isEmpty()) {
            Toast.makeText(context, 2132017702, Toast.LENGTH_SHORT).show();
            return;
        }

        // Accepts one or more characters, none of which is / \ ? % * : | " < >, so "a:b.pdf" is
        // rejected.
        String regexHi = "[^/\\\\?%*:|\"<>]+";
        boolean isValid = nameValue.matches(regexHi);

        if (!isValid) {
            Toast.makeText(context, 2132017861, Toast.LENGTH_SHORT).show();
            return;
        }

        // The new name is resolved in the same parent folder, and an existing file with that name
        // is left in place because the method stops first.
        File renamedFile = fileToRename.getParentFile();

        renamedFile = new File(renamedFile, nameValue);

        if (renamedFile.exists()) {
            Toast.makeText(context, 2132017171, Toast.LENGTH_SHORT).show();
            return;
        }

        File newRenamedFile = renamedFile;

        boolean renamed = fileToRename.renameTo(newRenamedFile);

        if (renamed) {
            String message = context.getString(2132017707) + nameValue;

            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

            DocumentReadActivity hostActivity = host.activity;

            String absolutePath = newRenamedFile.getAbsolutePath();
            String name = newRenamedFile.getName();

            hostActivity.filePath = absolutePath;
            hostActivity.fileName = name;

            // Puts the new path and name into the activity's intent, so the recreated activity,
            // which receives that intent, opens the renamed file.
            Intent intentExtra = hostActivity.getIntent();
            intentExtra.putExtra("path", absolutePath);

            intentExtra = hostActivity.getIntent();
            intentExtra.putExtra("filename", name);

            hostActivity.recreate();
            return;
        }

        // Reached when renameTo returns false, for example across file systems or without write
        // permission.
        Toast.makeText(context, 2132017650, Toast.LENGTH_SHORT).show();
    }
}
