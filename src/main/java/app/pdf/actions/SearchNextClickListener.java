package app.pdf.actions;

import android.view.View;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

/**
 * Goes to the next match of the search.
 */
public final class SearchNextClickListener implements View.OnClickListener {
    public final PDFViewActivity activity;

    public SearchNextClickListener(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.pdfView.searchHandle != null && activity.pdfView.findNextMatch()) {
            activity.pdfView.loadSelection();
        }
    }
}
