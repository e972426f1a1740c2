package app.pdf.actions;

import android.view.View;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

/**
 * Goes to the previous match of the search.
 */
public final class SearchPrevClickListener implements View.OnClickListener {
    public final PDFViewActivity activity;

    public SearchPrevClickListener(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.pdfView.searchHandle != null && activity.pdfView.findPreviousMatch()) {
            activity.pdfView.loadSelection();
        }
    }
}
