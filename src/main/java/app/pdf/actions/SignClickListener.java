package app.pdf.actions;

import android.view.View;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

/**
 * Offers the ways to make a signature for the document.
 */
public final class SignClickListener implements View.OnClickListener {
    public final PDFViewActivity activity;

    public SignClickListener(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSignatureRequested();
    }
}
