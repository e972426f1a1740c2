/*
 * Click listener on the bottom-sheet dialog that starts the automatic signature screen through the
 * activity's result launcher, so the drawn signature returns to PDFViewActivity. Unlike the manual
 * and scan listeners, it launches first and dismisses the dialog afterwards.
 */
package app.pdf.actions;

import android.content.Intent;
import android.view.View;

import app.imagefilter.ImageEffects;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

public final class OpenAutoSignatureListener implements View.OnClickListener {
    public final PDFViewActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public OpenAutoSignatureListener(PDFViewActivity pdfActivity, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.activity = pdfActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PDFViewActivity pdfActivity = this.activity;
        Intent intent = new Intent(pdfActivity, AutoSignatureActivity.class);
        // The true flag under this key marks the launch as coming from the add-signature flow.
        intent.putExtra(ImageEffects.fromAddSignExtra, true);
        pdfActivity.resultLauncher.launch(intent);
        this.dialog.dismiss();
    }
}
