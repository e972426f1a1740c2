/*
 * Handles two actions from a file's bottom sheet, chosen by the action code: 0 shares the file,
 * and any other code shows a details dialog. Sharing turns the path into a content URI through
 * FileProvider under the authority packageName + ".provider" and sends it through a chooser. The
 * details dialog fills its text views from java.io.File with the name, absolute path,
 * last-modified time and size from FileRepository.formatSize. Its done view gets a
 * DismissOnClickListener. Both branches close the bottom sheet afterwards.
 */
package app.filebrowser;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.files.ModelFile;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.text.SimpleDateFormat;

public final class FileActionClickListener implements View.OnClickListener {
    public final int action;
    public final ModelFile item;
    public final FileListFragment fragment;
    public final BottomSheetDialog dialog;

    public FileActionClickListener(FileListFragment fragment, ModelFile item, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.fragment = fragment;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Context context = this.fragment.getActivity();
                String key = item.path;
                File fileLocation = new File(key);
                // The authority string must match a FileProvider declared by the app, or the call
                // fails instead of producing a URI.
                Uri uri2 = FileProvider.getUriForFile(context.getApplicationContext(), context.getApplicationContext().getPackageName() + ".provider", fileLocation);
                if (uri2 != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // Without this flag the receiving app could not open the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The type is asked of the content resolver for the URI rather than worked out
                    // from the path here.
                    String mimeType = context.getContentResolver().getType(uri2);
                    intent.setDataAndType(uri2, mimeType);
                    intent.putExtra(Intent.EXTRA_STREAM, uri2);
                    context.startActivity(Intent.createChooser(intent, context.getResources().getString(2132018446)));
                }
                // Runs even when no URI was produced, so the sheet always closes.
                this.dialog.dismiss();
                break;
            default:
                Dialog sheet = new Dialog(fragment.getActivity());
                sheet.setContentView(2131558655);
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                sheet.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                sheet.show();
                File file = new File(item.path);
                TextView textName = sheet.findViewById(2131363120);
                TextView txt_files = sheet.findViewById(2131363116);
                TextView txt_path = sheet.findViewById(2131363119);
                TextView txt_time = sheet.findViewById(2131363117);
                TextView txt_size = sheet.findViewById(2131363118);
                TextView textDone = sheet.findViewById(2131362254);
                textDone.setOnClickListener(new DismissOnClickListener(sheet));
                // File.length() gives 0 for a missing file, so the size then shows as zero instead
                // of failing.
                String size = FileRepository.formatSize(file.length());
                // The pattern gives the day, full month name, year, 12-hour hour, minute and AM/PM
                // marker, separated by commas.
                SimpleDateFormat tempDate;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tempDate = new SimpleDateFormat("dd,MMMM,yyyy hh,mm,a");
                } else {
                    tempDate = new SimpleDateFormat("dd,MMMM,yyyy hh,mm,a");
                }
                String time = tempDate.format(file.lastModified());
                textName.setText(file.getName());
                txt_files.setText(file.getName());
                txt_path.setText(file.getAbsolutePath());
                txt_time.setText(time);
                txt_size.setText(size);
                dialog.dismiss();
                break;
        }
    }
}
