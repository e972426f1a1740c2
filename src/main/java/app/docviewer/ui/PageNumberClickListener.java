/*
 * Click handler that calls the document activity's showInputDialog on every tap.
 */
package app.docviewer.ui;

import android.view.View;

import com.ixnetro.DocumentViewer.DocumentReadActivity;

public final class PageNumberClickListener implements View.OnClickListener {
    public final DocumentReadActivity activity;

    public PageNumberClickListener(DocumentReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.showInputDialog();
    }
}
