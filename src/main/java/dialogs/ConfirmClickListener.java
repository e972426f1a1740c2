/*
 * Positive-button handler of a password dialog. It opens the PDF at the activity's selectedFileUri
 * with the typed password and strips its security if encrypted. It then saves the result into the
 * app's external files directory under the source file name and opens that copy in PDFViewActivity
 * through a FileProvider URI. A wrong password reopens the dialog; any other failure shows a
 * toast. The switch has only a default branch, so every value of i takes this path.
 */
package dialogs;

import app.imagefilter.ImageEffects;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * Fields are typed Object or Serializable and cast in onClick: selected must be the password
     * EditText, function2 the ManualSignatureActivity, and items the dialog title String.
     */
    public final Object selected;
    public final Object function2;
    public final Serializable items;
    public final int i;

    public ConfirmClickListener(Object selected, Object function2, Serializable items, int i) {
        this.i = i;
        this.selected = selected;
        this.function2 = function2;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (i) {
            default: {
                final EditText wv = (EditText) selected;
                final ManualSignatureActivity activity = (ManualSignatureActivity) function2;
                final String title = (String) items;
                String password = wv.getText().toString();

                FileInputStream fileInputStream;
                ParcelFileDescriptor parcelFileDescriptor = null;
                FileDescriptor fileDescriptor;
                try {
                    parcelFileDescriptor = activity.getContentResolver().openFileDescriptor(activity.selectedFileUri, "r");
                    fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                    fileInputStream = new FileInputStream(fileDescriptor);

                } catch (IOException e) {
                    e.printStackTrace();
                    // If the file cannot be opened, nothing is shown to the user and no document
                    // is loaded.
                    return;
                }

                PDDocument src = null;
                try {
                    src = PDDocument.load(fileInputStream, password);
                    if (src.isEncrypted())
                        src.setAllSecurityToBeRemoved(true);

                    Context context = activity.getApplicationContext();
                    File file = context.getExternalFilesDir("");

                    String fileName = activity.getFileName(activity.selectedFileUri);

                    // Only the last path component of the display name is kept, so a name such as
                    // "docs/a.pdf" is stored as "a.pdf" directly inside the external files
                    // directory.
                    File directoryFile = childOf(file, fileName);
                    if (!directoryFile.exists()) {
                        directoryFile.createNewFile();
                    }

                    // An existing file with the same name is written over.
                    src.save(directoryFile);
                    src.close();

                    Intent pdfViewIntent;
                    // The authority is the package name plus ".provider" and must match a
                    // FileProvider declared with that authority, or getUriForFile throws.
                    Uri apkUri = FileProvider.getUriForFile(
                            activity,
                            activity.getPackageName() + ".provider",
                            directoryFile);

                    Uri selectedFileUri = apkUri;
                    selectedFileUri = Objects.requireNonNull(apkUri);
                    activity.getFileName(selectedFileUri);

                    ImageEffects.hasPurchased = true;
                    pdfViewIntent = new Intent(activity, PDFViewActivity.class);
                    pdfViewIntent.putExtra("external_document_request_uri", selectedFileUri);
                    activity.startActivity(pdfViewIntent);

                } catch (InvalidPasswordException e) {
                    // The dialog is shown again with the same title and an error message so the
                    // user can retry.
                    activity.showPasswordDialog(title, "Invalid password. Enter Again");
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Unable to open document", Toast.LENGTH_SHORT).show();
                } finally {
                    if (src != null) {
                        try {
                            src.close();
                        } catch (IOException ignored) {
                        }
                    }
                    try {
                        fileInputStream.close();
                    } catch (IOException ignored) {
                    }
                    try {
                        parcelFileDescriptor.close();
                    } catch (IOException ignored) {
                    }
                }
                break;
            }
        }
    }

    /**
     * Reduces name to its final component with File.getName and throws IOException for an empty
     * name, "." or "..".
     */
    private static File childOf(File dir, String name) throws IOException {
        String baseName = new File(name).getName();
        if (baseName.isEmpty() || baseName.equals(".") || baseName.equals("..")) {
            throw new IOException("Invalid file name: " + name);
        }
        return new File(dir, baseName);
    }
}
