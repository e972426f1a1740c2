/*
 * Click handler that offers the file behind the stored URI to an email-type SEND intent through a
 * system chooser.
 */
package app.pdf.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.io.File;

public final class EmailShareClickListener implements View.OnClickListener {
    public final PDFViewActivity activity;
    public final Uri fileUri;

    public EmailShareClickListener(PDFViewActivity pdfviewactivity, Uri uri) {
        activity = pdfviewactivity;
        fileUri = uri;
    }

    @Override
    public void onClick(View v) {
        PDFViewActivity activity = this.activity;
        // The raw path is rewrapped as a content URI from the app's "<package>.provider"
        // FileProvider so the receiving app can read it; getUriForFile throws if the path lies
        // outside the provider's configured roots.
        Uri fileToSendUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(fileUri.getPath()));

        Intent emailIntent = new Intent("android.intent.action.SEND");
        emailIntent.setType("vnd.android.cursor.dir/email");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this file");
        emailIntent.putExtra(Intent.EXTRA_STREAM, fileToSendUri);

        // The chooser opens only when some activity resolves the intent; otherwise the click does
        // nothing.
        if (emailIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(emailIntent, "Send email using:"));
        }
    }
}
