package app.pdf.toolbar;

import android.view.View;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

/**
 * The text style panel's done button: writes the object being placed into the document and closes
 * the panel. It also hosts the tool-id listeners, which send the clicked view's id to dispatcher.
 */
public final class DoneClickListener implements View.OnClickListener {
    /** Receives tool ids from the ToolId*Listener classes. */
    public interface Dispatcher {
        void dispatch(int id);
    }

    public final TextStylePanel panel;
    public final View root;
    public Dispatcher dispatcher;

    public DoneClickListener(TextStylePanel panel, View root) {
        this.panel = panel;
        this.root = root;
    }

    @Override
    public void onClick(View v) {
        PDFViewActivity activity = panel.hostActivity();
        if (activity != null) {
            activity.applyEdit();
        }
        panel.hideImmediately();
    }
}
