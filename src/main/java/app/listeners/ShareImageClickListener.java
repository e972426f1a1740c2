/*
 * Shares the image shown in ViewUriActivity through the system chooser. After dismissing the
 * sheet, it resolves imageUri to a file path. On API 24 and above, the file is wrapped in a
 * FileProvider content URI; below that, the original URI is sent. A null imageUri or a path that
 * cannot be resolved shares nothing, and a URISyntaxException is only printed.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ViewUriActivity;

import java.io.File;
import java.net.URISyntaxException;
import java.util.Iterator;

public final class ShareImageClickListener implements View.OnClickListener {
    public final  ViewUriActivity activity;
    public final BottomSheetDialog dialog;

    public ShareImageClickListener(ViewUriActivity viewUriActivity, BottomSheetDialog actionSheetDialog) {
        this.activity = viewUriActivity;
        this.dialog = actionSheetDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ViewUriActivity viewUriActivity = activity;
        Uri uri = viewUriActivity.imageUri;
        if (uri != null) {
            try {
                // The path lookup may throw URISyntaxException without declaring it
                if (false) {
                    throw (URISyntaxException) null;
                }
                String filePathFromUri = app.util.SharedUtils.getPathFromUri(viewUriActivity, uri);
                if (filePathFromUri != null) {
                    File file = new File(filePathFromUri);
                    Uri uri2 = viewUriActivity.imageUri;
                    // Build.VERSION_CODES.N is API 24. From that level, file URIs handed to other
                    // apps raise FileUriExposedException, so a content URI from FileProvider is
                    // used in their place.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The authority string must match a FileProvider declared for the app, and
                        // the file must lie under one of that provider's configured paths.
                        // Otherwise getUriForFile throws IllegalArgumentException.
                        uri2 = FileProvider.getUriForFile(viewUriActivity, "com.ixnetro.signaturemakerpro.provider", file);
                    }
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", uri2);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setType("image/*");
                    Intent createChooser = Intent.createChooser(intent, "Share Signature");
                    // Lists every activity that can handle the chooser intent.
                    Iterator<ResolveInfo> it = viewUriActivity.getPackageManager().queryIntentActivities(createChooser, 65536).iterator();
                    while (it.hasNext()) {
                        // Each of those packages is also granted access to uri2 directly, in
                        // addition to the grant flags on the send intent.
                        viewUriActivity.grantUriPermission(it.next().activityInfo.packageName, uri2, 3);
                    }
                    // The chooser starts only after all grants are made.
                    viewUriActivity.startActivity(createChooser);
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
    }
}
