package app.pdf.actions;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

/**
 * The keyboard's search key in the search field: goes to the next match.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final PDFViewActivity activity;
    public final int kind;

    public SearchEditorActionListener(PDFViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (activity.pdfView.searchHandle == null) {
            if (!activity.pdfView.searchText(v.getText().toString(), true)) {
                return false;
            }
        } else if (!activity.pdfView.findNextMatch()) {
            return false;
        }
        activity.pdfView.loadSelection();
        return true;
    }
}
