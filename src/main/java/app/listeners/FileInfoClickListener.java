/*
 * Shows a details dialog for the image the viewer screen is displaying, after closing the options
 * sheet. It reads the file at imageUri's path for its name, absolute path and size, and formats
 * the size in 1024-based units. These appear as HTML-formatted text in an alert with one button.
 */
package app.listeners;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ViewUriActivity;

import java.io.File;
import java.text.DecimalFormat;

public final class FileInfoClickListener implements View.OnClickListener {
    public final ViewUriActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public FileInfoClickListener(ViewUriActivity viewUriActivity, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog) {
        this.activity = viewUriActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        ViewUriActivity viewUriActivity = this.activity;
        // Only the Uri's path is used; if that path names no existing file, length() returns 0 and
        // the size shows as "0".
        File file = new File(viewUriActivity.imageUri.getPath());
        String name = file.getName();
        String absolutePath = file.getAbsolutePath();
        // Worked size: 1536000 bytes gives log10 ratio of about 2.05, so unit index 2 (MB), and
        // 1536000 / 1024² ≈ 1.46 formats as "1.5 MB". 500 bytes gives index 0 and "500 B".
        long length = file.length();
        // Human-readable size with 1024-based units
        String size = length <= 0 ? "0" : new DecimalFormat("#,##0.#").format(length / Math.pow(1024.0d, (int) (Math.log10(length) / Math.log10(1024.0d)))) + " " + new String[]{"B", "kB", "MB", "GB", "TB"}[(int) (Math.log10(length) / Math.log10(1024.0d))];

        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(viewUriActivity);
        builder.setTitle(2132017700);
        Spanned message = Html.fromHtml("<b>File Name: </b><br>" + name + "<br><br><b>File Path : </b><br>" + absolutePath + "<br><br><b>File Size : </b><br>" + size);
        builder.setMessage(message);
        // DialogDismissListener option 0 does nothing on click, so the alert closes only through
        // the button's default dismissal.
        builder.setPositiveButton(viewUriActivity.getString(2132018124), new DialogDismissListener(0));
        builder.show();
    }
}
