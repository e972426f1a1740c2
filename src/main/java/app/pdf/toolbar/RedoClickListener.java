package app.pdf.toolbar;

import android.view.View;

import com.ixnetro.signaturemakerpros.pdfeditor.R;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

/**
 * The text style panel's redo button: the toolbar's redo (MultiTypeDispatcher kind 12), the last undone edit of the document.
 */
public final class RedoClickListener implements View.OnClickListener {
    public final TextStylePanel panel;

    public RedoClickListener(TextStylePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        PDFViewActivity activity = panel.hostActivity();
        if (activity != null && activity.changeTracker != null) {
            activity.toolbarController.actionHandler.onAction(R.id.redo, null);
            activity.toolbarController.refresh();
        }
    }
}
