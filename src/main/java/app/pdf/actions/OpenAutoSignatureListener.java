package app.pdf.actions;

import android.content.Intent;
import android.view.View;

import app.imagefilter.ImageEffects;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

/**
 * Starts AutoSignatureActivity with fromAddSignExtra set to true. Unlike the manual and scan
 * listeners, it dismisses the dialog after launching.
 */
public final class OpenAutoSignatureListener implements View.OnClickListener {
    public final PDFViewActivity activity;
    public final S6.h_2 dialog;

    public OpenAutoSignatureListener(PDFViewActivity pdfActivity, S6.h_2 dialog) {
        this.activity = pdfActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PDFViewActivity pdfActivity = this.activity;
        Intent intent = new Intent(pdfActivity, AutoSignatureActivity.class);
        intent.putExtra(ImageEffects.fromAddSignExtra, true);
        pdfActivity.signatureLauncher.a(intent);
        this.dialog.dismiss();
    }
}
