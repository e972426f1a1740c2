/*
 * Click handler that sends any tap to the document activity's onBackPressed, so it acts like the
 * system Back key.
 */
package app.docviewer.ui;

import android.view.View;

import com.ixnetro.DocumentViewer.DocumentReadActivity;

public final class BackClickListener implements View.OnClickListener {
    public final DocumentReadActivity activity;

    public BackClickListener(DocumentReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.onBackPressed();
    }
}
