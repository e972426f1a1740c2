/*
 * Handles the confirm button of the PDF password dialog by trying to open the document at fileUri
 * with the typed text through PdfiumCore. A failure shows a toast and reopens the dialog with the
 * same arguments, so the user can retry. On success the test document is closed, the typed text is
 * stored as activity.password, StatusRunnable step 4 hides the notice views, and the upload
 * starts.
 */
package app.doc2pdf;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.EditText;
import android.widget.Toast;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity;

import java.io.IOException;

public final class PasswordDialogClickListener implements DialogInterface.OnClickListener {
    public final EditText passwordInput;
    public final Pdf2DocActivity activity;
    public final Uri fileUri;
    public final String outputName;
    public final byte[] payload;
    /**
     * Passed on unchanged to showPasswordDialog and uploadDocument; the typed text goes to
     * activity.password instead.
     */
    public final String password;

    public PasswordDialogClickListener(EditText passwordInput, Pdf2DocActivity activity, Uri fileUri, String outputName, byte[] payload, String password) {
        this.passwordInput = passwordInput;
        this.activity = activity;
        this.fileUri = fileUri;
        this.outputName = outputName;
        this.payload = payload;
        this.password = password;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final Uri fileUri = this.fileUri;
        final String outputName = this.outputName;
        final byte[] payload = this.payload;
        final String password = this.password;
        final String string = this.passwordInput.getText().toString();
        final Pdf2DocActivity activity = this.activity;
        final PdfiumCore pdfiumCore = new PdfiumCore(activity);
        PdfDocument pdfDocument;
        try {
            // Opened read-only; a null descriptor skips the check, and the click is then handled
            // as a success.
            final ParcelFileDescriptor openFileDescriptor = activity.getContentResolver().openFileDescriptor(fileUri, "r");
            if (openFileDescriptor != null) {
                pdfDocument = pdfiumCore.openDocument(openFileDescriptor, string);
            }
            else {
                pdfDocument = null;
            }
        }
        catch (IOException | IllegalStateException ex) {
            Toast.makeText(activity, (CharSequence)"Password is incorrect, please try again", Toast.LENGTH_SHORT).show();
            activity.showPasswordDialog(fileUri, outputName, payload, password);
            return;
        }
        if (pdfDocument != null) {
            // The document was opened only to test the password, so it is closed at once.
            pdfiumCore.closeDocument(pdfDocument);
        }
        // The password is stored before the status update and upload run.
        activity.password = string;
        activity.runOnUiThread((Runnable)new StatusRunnable(activity, 4));
        activity.uploadDocument(outputName, payload, password);
    }
}
