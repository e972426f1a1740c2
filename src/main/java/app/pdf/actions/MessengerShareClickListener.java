/*
 * Click handler that shares the stored file as a PDF with one specific messaging package, granting
 * read and write access to the file's URI before starting a chooser. Any failure, such as the
 * target package not being installed or the path lying outside the provider, is printed and
 * recorded by the crash reporter instead of propagating to the click dispatcher.
 */
package app.pdf.actions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import app.telemetry.CrashReporter;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.io.File;

public final class MessengerShareClickListener implements View.OnClickListener {
    public final PDFViewActivity activity;
    public final Uri fileUri;

    public MessengerShareClickListener(PDFViewActivity pdfviewactivity, Uri uri) {
        activity = pdfviewactivity;
        fileUri = uri;
    }

    @Override
    public void onClick(View v) {
        PDFViewActivity activity = this.activity;
        activity.getClass();
        try {
            Uri photoURI = fileUri;
            // On API 24 and above file URIs may not be passed to other apps, so the path is
            // rewrapped through the FileProvider; older versions share the original URI as it is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(fileUri.getPath()));
            }

            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            intent.setPackage("com.facebook.orca");
            intent.setType("application/pdf");

            Intent shareIntent = Intent.createChooser(intent, activity.getString(2132018452));

            // Each activity that resolves the chooser intent gets an explicit read and write grant
            // on the URI, in addition to the flags set on the inner intent.
            for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)) {
                activity.grantUriPermission(info.activityInfo.packageName, photoURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            activity.startActivity(shareIntent);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().recordException(e);
        }
    }
}
