package app.pdf.actions;

import android.view.View;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

/**
 * Shares the document.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final PDFViewActivity activity;

    public ShareClickListener(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareDocument();
    }
}
