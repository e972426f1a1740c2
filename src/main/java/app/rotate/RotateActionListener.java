/*
 * One click handler reused for three actions, chosen by the action code given at construction.
 * Code 0 opens the PDF picker, 1 cancels and closes the screen, and any other value opens the
 * rotated output file in an external PDF viewer.
 */
package app.rotate;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity;

import java.io.File;

import app.util.ViewInflater;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import kotlin.jvm.internal.Intrinsics;

public final class RotateActionListener implements View.OnClickListener {
    public final int action;

    public final RotatePDFPagesActivity activity;

    public RotateActionListener(RotatePDFPagesActivity rotatePDFPagesActivity, int i) {
        this.action = i;
        this.activity = rotatePDFPagesActivity;
    }

    @Override
    public final void onClick(View view) {

        int i = this.action;
        RotatePDFPagesActivity rotatePDFPagesActivity = this.activity;
        switch (i) {
            case 0:
                ActivityResultLauncher<String> resultCallback = rotatePDFPagesActivity.pdfPickerLauncher;
                // The launcher takes a String input, which is read here from a string resource.
                String string = rotatePDFPagesActivity.getString(2132018193);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                resultCallback.launch(string);
                return;
            case 1:
                Dialog dialog = rotatePDFPagesActivity.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The dialog is dismissed before finish so it does not outlive the activity; the
                // flag is left for other code that reads isCancelled.
                rotatePDFPagesActivity.isCancelled = true;
                rotatePDFPagesActivity.finish();
                return;
            default:
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // Rebuilds the output path from outputDir and the "Rot_"-prefixed ".pdf" name. It
                // is then wrapped in a content URI from the app's ".provider" FileProvider
                // authority, and the grant flag gives the viewer read access.
                intent.setDataAndType(FileProvider.getUriForFile(rotatePDFPagesActivity, rotatePDFPagesActivity.getPackageName() + ".provider", new File(rotatePDFPagesActivity.outputDir, ViewInflater.createFileName("Rot_", rotatePDFPagesActivity.fileName, ".pdf"))), "application/pdf");
                rotatePDFPagesActivity.startActivity(intent);
                return;
        }
    }
}
