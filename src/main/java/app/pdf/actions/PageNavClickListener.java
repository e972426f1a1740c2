package app.pdf.actions;

import android.view.View;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

/**
 * Goes back one page.
 */
public final class PageNavClickListener implements View.OnClickListener {
    public final PDFViewActivity activity;

    public PageNavClickListener(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pdfView.jumpTo(activity.pdfView.getCurrentPage() - 1, true);
    }
}
