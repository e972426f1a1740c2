/*
 * Handles the two buttons of a dialog in PdfOcrActivity. Mode 0 writes the OCR text field to a new
 * timestamped .txt file in the app's external files directory, shows a confirmation, calls
 * CreditUtils.incrementUsage with 25, opens the gallery at position 5 and finishes the activity.
 * Any other mode only finishes the activity.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.util.Log;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.Activities.NewUI.PdfOcrActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;

import app.debug.DebugLogger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class NoteSaveClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PdfOcrActivity activity;

    public NoteSaveClickListener(PdfOcrActivity pdfOCRActivity, int mode) {
        this.mode = mode;
        this.activity = pdfOCRActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                int code = PdfOcrActivity.defaultCode;
                String string = this.activity.getString(2132018586);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Editable text = this.activity.getBinding().ocrText.getText();
                try {
                    File externalFilesDir = this.activity.getApplicationContext().getExternalFilesDir("");
                    // When external storage is unavailable the directory is null and this throws a
                    // NullPointerException, which the IOException catch below does not handle.
                    Intrinsics.checkNotNull(externalFilesDir);
                    if (!externalFilesDir.exists()) {
                        externalFilesDir.mkdir();
                    }
                    // Names have one-second resolution, so two saves in the same second map to one
                    // file, and FileWriter without append mode truncates it, leaving only the
                    // later note.
                    String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    File file = new File(externalFilesDir.getAbsolutePath(), "text " + format + ".txt");
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    FileWriter fileWriter = new FileWriter(file);
                    try {
                        // On a new FileWriter, append writes from the start of the file; a null
                        // Editable is written as the four characters null.
                        fileWriter.append(text);
                        fileWriter.flush();
                    } finally {
                        // Closing in finally releases the file even when writing fails; the
                        // IOException still reaches the outer catch.
                        fileWriter.close();
                    }
                    Toast.makeText(this.activity, this.activity.getString(2132017708), Toast.LENGTH_SHORT).show();
                    Log.e("TAG", "generateNoteOnSD: " + file.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                    DebugLogger.log("generateNoteOnSD: ", e.getMessage(), "TAG");
                    // On failure the method returns here, so no usage is counted, the gallery is
                    // not opened and the activity stays open.
                    return;
                }
                // This runs only after the note was written.
                CreditUtils.incrementUsage(25, this.activity);
                this.activity.startActivity(new Intent(this.activity, ActivityGallery.class).putExtra("gallery_pos_key", 5));
                this.activity.finish();
                return;
            default:
                int otherCode = PdfOcrActivity.defaultCode;
                // Closes without saving any text.
                this.activity.finish();
                return;
        }
    }
}
