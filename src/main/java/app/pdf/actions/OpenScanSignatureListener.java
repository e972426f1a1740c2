/*
 * Click listener on the bottom-sheet dialog that dismisses the sheet and then starts the
 * scan-signature screen through PDFViewActivity's result launcher, so the scanned signature result
 * returns to that activity. The extra flag marks the request as coming from the add-signature
 * flow.
 */
package app.pdf.actions;

import android.content.Intent;
import android.view.View;

import app.imagefilter.ImageEffects;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

public final class OpenScanSignatureListener implements View.OnClickListener {
    public final PDFViewActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public OpenScanSignatureListener(PDFViewActivity pdfActivity, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.activity = pdfActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        PDFViewActivity pdfActivity = this.activity;
        Intent intent = new Intent(pdfActivity, ScanSignActivity.class);
        intent.putExtra(ImageEffects.fromAddSignExtra, true);
        pdfActivity.resultLauncher.launch(intent);
    }
}
