package pdfactions;

import android.text.Editable;
import android.text.TextWatcher;

import app.runner.DispatchRunnable;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

/**
 * Watches the viewer's typed page number (PDFViewActivity.pageInput): each change of the text goes to the viewer as
 * DispatchRunnable kind 4, which clamps the number to the document and jumps there.
 */
public final class PageInputWatcher implements TextWatcher {
    public final PDFViewActivity activity;

    public PageInputWatcher(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.runOnUiThread(new DispatchRunnable(4, s, this));
    }
}
