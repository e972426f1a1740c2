/*
 * Click listener that forwards every click to PDFViewActivity.onActionClick and ignores which view
 * was clicked.
 */
package app.pdf.actions;

import android.view.View;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

public final class PdfViewActionListener implements View.OnClickListener {
    public final PDFViewActivity activity;

    public PdfViewActionListener(PDFViewActivity pdfActivity) {
        this.activity = pdfActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onActionClick();
    }
}
