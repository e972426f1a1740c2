package app.pdf.toolbar;

import android.view.View;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

/**
 * Closes the text style panel and ends the tool it belongs to.
 */
public final class CloseButtonListener implements View.OnClickListener {
    public final TextStylePanel panel;
    public final View root;

    public CloseButtonListener(TextStylePanel panel, View root) {
        this.panel = panel;
        this.root = root;
    }

    @Override
    public void onClick(View v) {
        panel.hideImmediately();
        PDFViewActivity activity = panel.hostActivity();
        if (activity != null) {
            activity.exitEditMode();
        }
    }
}
