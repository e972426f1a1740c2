/*
 * Click handler that sends one fixed action code, with a null argument, to the document activity's
 * controller on every tap.
 */
package app.docviewer.ui;

import android.view.View;

import com.ixnetro.DocumentViewer.DocumentReadActivity;

public final class EventTwoClickListener implements View.OnClickListener {
    public final DocumentReadActivity activity;

    public EventTwoClickListener(DocumentReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final DocumentReadActivity activity = this.activity;
        // Differs from EventOneClickListener only by this code, one below the code sent there.
        activity.controller.doActionEvent(788529153, null);
    }
}
