package app.pdf.actions;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

/**
 * Searches the document as the query is typed: kind 1 the find bar's field, kind 0 the field of the
 * search panel. An empty query clears the search.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final PDFViewActivity activity;
    public final int kind;

    public SearchTextWatcher(PDFViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String query = s.toString();
        if (query.trim().isEmpty()) {
            activity.pdfView.resetSearch();
            return;
        }
        if (activity.pdfView.searchText(query, kind == 1)) {
            activity.pdfView.loadSelection();
        } else {
            activity.pdfView.resetSearch();
        }
    }
}
