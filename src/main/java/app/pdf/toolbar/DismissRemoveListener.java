/*
 * When the dialog is dismissed, for any reason, clears the tool bar's tool highlights, then
 * removes the held image view from the parent of the tool bar's root view, which must be a
 * ViewGroup.
 */
package app.pdf.toolbar;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class DismissRemoveListener implements DialogInterface.OnDismissListener {
    public final AnnotationToolbar toolbar;
    public final ImageView imageView;

    public DismissRemoveListener(AnnotationToolbar annotationToolbar, ImageView imageView) {
        this.toolbar = annotationToolbar;
        this.imageView = imageView;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AnnotationToolbar annotationToolbar = this.toolbar;
        annotationToolbar.clearToolHighlights();
        ((ViewGroup) annotationToolbar.rootView.getParent()).removeView(this.imageView);
    }
}
