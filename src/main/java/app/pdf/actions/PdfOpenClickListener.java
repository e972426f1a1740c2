/*
 * Click handler that splits the file at the stored URI into per-page files and hands them to the
 * activity's multi-page share routine.
 */
package app.pdf.actions;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.io.File;

public final class PdfOpenClickListener implements View.OnClickListener {
    public final PDFViewActivity activity;
    public final Uri fileUri;

    public PdfOpenClickListener(PDFViewActivity pdfviewactivity, Uri uri) {
        activity = pdfviewactivity;
        fileUri = uri;
    }

    @Override
    public void onClick(View v) {
        PDFViewActivity activity = this.activity;
        try {
            // Splitting finishes before sharing starts; if either step throws, nothing is shared
            // and the catch below logs and shows the error.
            PDFViewActivity.shareMultiplePages(activity, PDFViewActivity.splitToPageFiles(activity, new File(fileUri.getPath())));
        } catch (Exception e) {
            // Failures are logged and shown to the user
            Log.e("PdfOpenClickListener", "Could not open file", e);
            Toast.makeText(activity, "Could not open file", Toast.LENGTH_SHORT).show();
        }
    }
}
