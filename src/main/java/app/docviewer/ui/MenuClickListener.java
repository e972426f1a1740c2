/*
 * Handles taps on the items of the document activity's bottom-sheet menu, with action choosing the
 * item. Value 0 opens a confirmation dialog naming the file, 1 a rename dialog, 2 a file-details
 * dialog, 3 a share chooser, and any other value a system create-document request. Each branch
 * works on the activity's current file path and dismisses the bottom sheet once its own dialog or
 * intent is under way.
 */
package app.docviewer.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.image.MultiPurposeHolder;
import app.scanner.ui.DialogDismissListener;
import app.watermark.ui.PdfPasswordDialogListener;

import com.ixnetro.DocumentViewer.DocumentReadActivity;

import java.io.File;
import java.text.SimpleDateFormat;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values outside 0 to 3 all take the create-document path.
     */
    public final int action;
    public final DocumentReadActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public MenuClickListener(DocumentReadActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final DocumentReadActivity activity = this.activity;
        final com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog = this.dialog;
        switch (action) {
            case 0:
                final File file = new File(activity.filePath);
                final FileTypes fileUtils = new FileTypes(activity);
                final MultiPurposeHolder dialogBuilder = new MultiPurposeHolder(activity);
                dialogBuilder.setMessageRes(2132017449);
                dialogBuilder.setMessage(activity.getString(2132017289) + file.getName() + "?");
                // The positive button's listener gets the file, the activity and a FileTypes
                // helper; the negative one gets only a DialogDismissListener built with 12.
                dialogBuilder.setPositiveButtonRes(2132017514, new PdfPasswordDialogListener(file, activity, fileUtils));
                dialogBuilder.setNegativeButtonRes(2132017381, new app.listeners.DialogDismissListener(12));
                dialogBuilder.show();
                // The sheet closes only after the dialog has been shown.
                sheetDialog.dismiss();
                return;
            case 1:
                final File file2 = new File(activity.filePath);
                final FileTypes fileUtils2 = new FileTypes(activity);
                final MultiPurposeHolder dialogBuilder2 = new MultiPurposeHolder(activity);
                dialogBuilder2.setMessageRes(2132018317);
                final String name = file2.getName();
                // 46 is the '.' character. A dot at position 0 counts as no extension, so
                // "report.pdf" yields ".pdf" but ".notes" yields an empty suffix.
                final int lastIndex = name.lastIndexOf(46);
                String substring;
                if (lastIndex > 0) {
                    substring = name.substring(lastIndex);
                } else {
                    substring = "";
                }
                final EditText editText = new EditText(activity);
                // Input type 1 is plain text.
                editText.setInputType(1);
                editText.setText(file2.getName());
                dialogBuilder2.setView(editText);
                // The extension, dot included, goes to RenameFileListener with the field, the
                // file, the activity and a FileTypes helper.
                dialogBuilder2.setPositiveButton(activity.getString(2132018124), new RenameFileListener(editText, substring, file2, activity, fileUtils2));
                dialogBuilder2.setNegativeButtonRes(2132017381, new app.listeners.DialogDismissListener(11));
                dialogBuilder2.show();
                sheetDialog.dismiss();
                return;
            case 2:
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(2131558655);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                final File file3 = new File(activity.filePath);
                final TextView textView = (TextView) dialog.findViewById(2131363120);
                final TextView textView2 = (TextView) dialog.findViewById(2131363116);
                final TextView textView3 = (TextView) dialog.findViewById(2131363119);
                final TextView textView4 = (TextView) dialog.findViewById(2131363117);
                final TextView textView5 = (TextView) dialog.findViewById(2131363118);
                ((TextView) dialog.findViewById(2131362254)).setOnClickListener(new DialogDismissListener(dialog, 1));
                // Size is scaled by powers of 1024 and labelled with the matching unit. For
                // example, 1536 bytes gives formatNumber(1.5) plus " KB", and 3145728 bytes gives
                // formatNumber(3.0) plus " MB".
                final double length = file3.length();
                String s;
                if (length < 1024.0) {
                    s = DocumentReadActivity.formatNumber(length) + " byte";
                } else if (length >= 1024.0 && length < 1048576.0) {
                    s = DocumentReadActivity.formatNumber(length / 1024.0) + " KB";
                } else if (length >= 1048576.0 && length < 1.073741824E9) {
                    s = DocumentReadActivity.formatNumber(length / 1048576.0) + " MB";
                } else if (length >= 1.073741824E9 && length < 1.099511627776E12) {
                    s = DocumentReadActivity.formatNumber(length / 1.073741824E9) + " GB";
                } else if (length >= 1.099511627776E12 && length < 1.125899906842624E15) {
                    s = DocumentReadActivity.formatNumber(length / 1.099511627776E12) + " TB";
                } else if (length >= 1.125899906842624E15 && length < 1.152921504606847E18) {
                    s = DocumentReadActivity.formatNumber(length / 1.125899906842624E15) + " PB";
                } else if (length >= 1.152921504606847E18) {
                    s = DocumentReadActivity.formatNumber(length / 1.152921504606847E18) + " EB";
                } else {
                    s = "???";
                }
                // Last-modified time as day, month name, year and 12-hour time with AM/PM marker,
                // fields separated by commas.
                final String format = ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? new SimpleDateFormat("dd,MMMM,yyyy hh,mm,a") : new SimpleDateFormat("dd,MMMM,yyyy hh,mm,a")).format(file3.lastModified());
                textView.setText((CharSequence) file3.getName());
                // The name goes to two views of the layout; the absolute path, date and size go to
                // the other three.
                textView2.setText((CharSequence) file3.getName());
                textView3.setText((CharSequence) file3.getAbsolutePath());
                textView4.setText((CharSequence) format);
                textView5.setText((CharSequence) s);
                sheetDialog.dismiss();
                break;
            case 3:
                activity.getClass();
                final Intent intent = new Intent("android.intent.action.SEND");
                // The authority is the package name plus ".provider". It has to match a
                // FileProvider declared for this app, or getUriForFile throws.
                final Uri parse = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(activity.filePath));
                // The wildcard type lets any app that accepts a stream of any kind appear in the
                // chooser.
                intent.setType("*/*");
                intent.putExtra("android.intent.extra.STREAM", parse);
                activity.startActivity(Intent.createChooser(intent, activity.getString(2132018451)));
                sheetDialog.dismiss();
                return;
            default:
                // Every character other than letters, digits, underscore, hyphen and dot becomes
                // an underscore, e.g. "my file(1).pdf" becomes "my_file_1_.pdf".
                activity.pageTitle = activity.fileName.replaceAll("[^a-zA-Z0-9_\\-\\.]", "_");
                final Intent intent2 = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent2.addCategory("android.intent.category.OPENABLE");
                final String filePath = activity.filePath;
                // The extension is taken after the last dot of the full path and lowercased for
                // the MIME lookup; with no dot the type stays null.
                final int lastIndex2 = filePath.lastIndexOf(46);
                String substring2;
                if (lastIndex2 >= 0) {
                    substring2 = filePath.substring(lastIndex2 + 1);
                } else {
                    substring2 = null;
                }
                String mimeTypeFromExtension;
                if (substring2 != null) {
                    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(substring2.toLowerCase());
                } else {
                    mimeTypeFromExtension = null;
                }
                intent2.setType(mimeTypeFromExtension);
                intent2.putExtra("android.intent.extra.TITLE", activity.pageTitle);
                // The chosen location comes back to the activity's onActivityResult under request
                // code 21342.
                activity.startActivityForResult(intent2, 21342);
                sheetDialog.dismiss();
                return;
        }
    }
}
