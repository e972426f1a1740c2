/*
 * Animates a zoom of the ScrollerState's PDFView around a focus point fixed at construction,
 * zooming each frame to the animated value centred on (startX, startY). Cancel clears renders and
 * calls onAnimationDone; end also snaps to a page in between. Unlike OffsetAnimatorListener, it
 * does not change controller.animating.
 */
package app.pdf.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.PointF;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import animation.ScrollerState;

public final class ZoomAnimatorListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    public final ScrollerState controller;
    public final float startX;
    public final float startY;

    public ZoomAnimatorListener(ScrollerState controller, float startX, float startY) {
        this.controller = controller;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float zoom = ((Float) animation.getAnimatedValue()).floatValue();
        ScrollerState controller = this.controller;
        ((PDFView) controller.pdfView).zoomWithCenter(zoom, new PointF(this.startX, this.startY));
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        ScrollerState controller = this.controller;
        ((PDFView) controller.pdfView).clearRenders();
        controller.onAnimationDone();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A cancelled ValueAnimator goes on to call onAnimationEnd, so a cancel also ends with a
        // page snap and a second onAnimationDone.
        ScrollerState controller = this.controller;
        ((PDFView) controller.pdfView).clearRenders();
        ((PDFView) controller.pdfView).performPageSnap();
        controller.onAnimationDone();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
