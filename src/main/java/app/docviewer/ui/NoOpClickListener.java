/*
 * Click handler bound to the document activity whose click only calls getClass on it, changing no
 * view or state; the snackbar's GO TO action uses it.
 */
package app.docviewer.ui;

import android.view.View;

import com.ixnetro.DocumentViewer.DocumentReadActivity;

public final class NoOpClickListener implements View.OnClickListener {
    public final DocumentReadActivity activity;

    public NoOpClickListener(DocumentReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.getClass();
    }
}
