package app.pdf.toolbar;

import android.view.View;

import com.ixnetro.signaturemakerpros.pdfeditor.R;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

/**
 * The text style panel's undo button: the toolbar's undo (MultiTypeDispatcher kind 12), the last edit of the document.
 */
public final class UndoClickListener implements View.OnClickListener {
    public final TextStylePanel panel;

    public UndoClickListener(TextStylePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        PDFViewActivity activity = panel.hostActivity();
        if (activity != null && activity.changeTracker != null) {
            activity.toolbarController.actionHandler.onAction(R.id.undo, null);
            activity.toolbarController.refresh();
        }
    }
}
