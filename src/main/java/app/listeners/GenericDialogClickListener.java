/*
 * One dialog click listener shared by several screens, where the option fixed at construction
 * decides both what target is and what a click does. Options 0 and 1 close the camera screen or
 * the rotate-and-crop screen; the latter moves on to the document scanner. Options 2 and 5 save
 * text from the text screen or the OCR screen to a timestamped .txt file in app-specific external
 * storage. Options 3, 4 and 6 read the clicked list index as a choice of signature, PDF or
 * watermark screen to open. target must be of the class each option casts to, or the click throws
 * ClassCastException.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import app.items.AppSettings;

import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.HomeActivity;
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.ImageOcrActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.RotateAndCropActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.TextProcessorActivity;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.notifications.NotificationsFragment;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import android.app.Activity;

public final class GenericDialogClickListener implements DialogInterface.OnClickListener {
    public final int option;
    /**
     * Held as Object because its real type depends on option; each case casts it back.
     */
    public final Object target;

    public GenericDialogClickListener(Object obj, int option) {
        this.option = option;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.option) {
            case 0: {
                CameraActivity act = (CameraActivity) this.target;
                // Cancelling first removes the dialog and runs any cancel listener before the
                // screen closes.
                dialogInterface.cancel();
                act.finish();
                return;
            }
            case 1: {
                RotateAndCropActivity act = (RotateAndCropActivity) this.target;
                dialogInterface.dismiss();

                Intent intent = new Intent(act, (Class<?>) DocumentScanActivity.class);
                // The scanner receives the same data Uri this screen was started with.
                intent.setData(act.getIntent().getData());

                // In edit mode the scanner also gets the document and page ids plus the edit and
                // batch markers; otherwise it starts without them.
                if (act.isEditMode) {
                    intent.putExtra("edit_document", true);
                    intent.putExtra("batch", "batch");
                    intent.putExtra("key_document_id", act.documentId);
                    intent.putExtra("key_page_id", act.pageId);
                }
                // FORWARD_RESULT hands the scanner's result to this screen's caller, which is
                // needed because this screen finishes right after starting it.
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                act.setResult(Activity.RESULT_OK);
                act.startActivity(intent);
                act.finish();
                return;
            }
            case 2: {
                TextProcessorActivity act = (TextProcessorActivity) this.target;
                // Reads the editor's live text; an empty editor still produces an empty file.
                Editable text = ((EditText) act.getBinding().editText).getText();
                try {
                    // getExternalFilesDir gives the app's own external folder, and mkdir creates
                    // only that single level.
                    File externalFilesDir = act.getApplicationContext().getExternalFilesDir("");
                    if (!externalFilesDir.exists()) {
                        externalFilesDir.mkdir();
                    }
                    // The name has seconds resolution, so two saves within the same second reuse
                    // one name, and the later write replaces the earlier because FileWriter
                    // truncates.
                    String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    File file = new File(externalFilesDir.getAbsolutePath(), "text " + format + ".txt");
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // finally closes the writer even when append or flush throws; the exception
                    // then reaches the IOException handler and no toast is shown.
                    FileWriter fileWriter = new FileWriter(file);
                    try {
                        fileWriter.append((CharSequence) text);
                        fileWriter.flush();
                    } finally {
                        fileWriter.close();
                    }
                    Locale locale = Locale.getDefault();
                    String string = act.getString(2132018367);
                    // The string resource is used as a format pattern filled with one argument,
                    // the tool name.
                    Toast.makeText(act, String.format(locale, string, Arrays.copyOf(new Object[]{"Text Scaner"}, 1)), Toast.LENGTH_SHORT).show();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 3: {
                ActivityGallery act = (ActivityGallery) this.target;
                // which is the tapped item index: 0 opens the automatic signature screen, 1 the
                // manual one, 2 the PDF viewer, and any other index does nothing. finish comes
                // before startActivity, and the launch still works because finish only schedules
                // the close.
                if (which != 0) {
                    if (which == 1) {
                        act.finish();
                        act.startActivity(new Intent(act, (Class<?>) ManualSignatureActivity.class));
                        return;
                    } else if (which != 2) {
                        return;
                    } else {
                        act.finish();
                        act.startActivity(new Intent(act, (Class<?>) PDFViewActivity.class));
                        return;
                    }
                }
                act.finish();
                act.startActivity(new Intent(act, (Class<?>) AutoSignatureActivity.class));
                return;
            }
            case 4: {
                HomeActivity act = (HomeActivity) this.target;
                // Index 0 opens the image watermark screen and 1 the PDF watermark screen,
                // whichever way the AppSettings flag is set. Other indexes do nothing, and this
                // screen stays open.
                if (which != 0) {
                    if (which != 1) {
                        return;
                    } else {
                        if (AppSettings.getInstance().enabled) {
                            act.startActivity(new Intent(act, (Class<?>) PdfWatermarkActivity1.class));
                            return;
                        } else {
                            act.startActivity(new Intent(act, (Class<?>) PdfWatermarkActivity1.class));
                            return;
                        }
                    }
                }
                if (AppSettings.getInstance().enabled) {
                    act.startActivity(new Intent(act, (Class<?>) ImageWatermarkActivity.class));
                    return;
                } else {
                    act.startActivity(new Intent(act, (Class<?>) ImageWatermarkActivity.class));
                    return;
                }
            }
            case 5: {
                ImageOcrActivity act = (ImageOcrActivity) this.target;
                int ocrValue = ImageOcrActivity.DEFAULT_CODE;
                // Usage is counted with 24 before writing, so it counts even if the write then
                // fails.
                CreditUtils.incrementUsage(24, act);
                act.getString(2132018586);
                Editable text = act.getBinding().ocrResultText.getText();
                try {
                    File externalFilesDir = act.getApplicationContext().getExternalFilesDir("");
                    if (!externalFilesDir.exists()) {
                        externalFilesDir.mkdir();
                    }
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    File file = new File(externalFilesDir.getAbsolutePath(), "text " + timeStamp + ".txt");
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    FileWriter writer = new FileWriter(file);
                    try {
                        writer.append((CharSequence) text);
                        writer.flush();
                    } finally {
                        writer.close();
                    }
                    // On success a toast is shown and the file's absolute path is logged; on
                    // failure the error goes to the stack trace and to DebugLogger.
                    Toast.makeText(act, act.getString(2132018350), Toast.LENGTH_SHORT).show();
                    Log.e("TAG", "generateNoteOnSD: " + file.getAbsolutePath());
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    app.util.DebugLogger.log("generateNoteOnSD: ", e.getMessage(), "TAG");
                    return;
                }
            }
            case 6: {
                androidx.fragment.app.Fragment fragment = (NotificationsFragment) this.target;
                // Same index mapping as option 3, but from a fragment: the hosting activity is
                // finished and the fragment starts the next screen with its context.
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                if (which != 0) {
                    if (which == 1) {
                        fragment.requireActivity().finish();
                        fragment.startActivity(new Intent(fragment.getContext(), (Class<?>) ManualSignatureActivity.class));
                        return;
                    }
                    if (which != 2) {
                        return;
                    }
                    fragment.requireActivity().finish();
                    fragment.startActivity(new Intent(fragment.getContext(), (Class<?>) PDFViewActivity.class));
                    return;
                }
                fragment.requireActivity().finish();
                fragment.startActivity(new Intent(fragment.getContext(), (Class<?>) AutoSignatureActivity.class));
                return;
            }
            default: {
                // No app screen builds a kind above 6 (the cropper's source chooser case is left out).
                return;
            }
        }
    }
}
