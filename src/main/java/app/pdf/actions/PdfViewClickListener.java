/*
 * Click listener that forwards every click to PDFViewActivity.onViewClick and ignores the clicked
 * view.
 */
package app.pdf.actions;

import android.view.View;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

public final class PdfViewClickListener implements View.OnClickListener {
    public final PDFViewActivity activity;

    public PdfViewClickListener(PDFViewActivity pdfActivity) {
        this.activity = pdfActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onViewClick();
    }
}
