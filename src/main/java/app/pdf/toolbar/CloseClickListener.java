/*
 * Clicking this view performs a click on the text style panel's close button, so both share that
 * button's behaviour.
 */
package app.pdf.toolbar;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final AnnotationToolbar toolbar;

    public CloseClickListener(AnnotationToolbar annotationToolbar) {
        this.toolbar = annotationToolbar;
    }

    @Override
    public void onClick(View view) {
        this.toolbar.textStylePanel.closeButton.performClick();
    }
}
