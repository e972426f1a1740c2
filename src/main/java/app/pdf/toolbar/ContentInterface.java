package app.pdf.toolbar;

import android.view.View;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

/**
 * The text style panel's undo button. Undoes the last edit of the document.
 */
public final class ContentInterface implements View.OnClickListener {
    public final TextStylePanel panel;

    public ContentInterface(TextStylePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        PDFViewActivity activity = panel.hostActivity();
        if (activity != null && activity.changeTracker != null) {
            activity.changeTracker.undo();
            activity.toolbarController.refresh();
        }
    }
}
