/*
 * Each click turns the signature overlay's bitmap by 90, then invalidates the PDF view so it
 * redraws with the rotated bitmap; RotateLeftListener makes the reverse turn.
 */
package app.pdf.toolbar;

import android.view.View;

public final class RotateRightListener implements View.OnClickListener {
    public final AnnotationToolbar toolbar;

    public RotateRightListener(AnnotationToolbar annotationToolbar) {
        this.toolbar = annotationToolbar;
    }

    @Override
    public void onClick(View view) {
        AnnotationToolbar annotationToolbar = this.toolbar;
        annotationToolbar.activity.pdfView.signatureOverlay.rotateBitmap(90);
        annotationToolbar.activity.pdfView.invalidate();
    }
}
