/*
 * Drives one axis of an animated scroll of the PDFView held by a ScrollerState: mode 0 animates
 * the x offset, and any other mode animates the y offset. Each update moves the view to the
 * animated value on that axis, keeps the current offset on the other axis, then recomputes the
 * current page. On end or cancel, both modes do the same cleanup: clear renders, mark the
 * controller as not animating, and call onAnimationDone.
 */
package app.pdf.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import animation.ScrollerState;

public final class OffsetAnimatorListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final ScrollerState controller;
    public final int mode;

    public OffsetAnimatorListener(ScrollerState controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.mode) {
            case 0:
                // The animator must produce Float values; any other value type makes this cast
                // throw.
                float offset = ((Float) animation.getAnimatedValue()).floatValue();
                ScrollerState controller = this.controller;
                ((PDFView) controller.pdfView).moveTo(offset, ((PDFView) controller.pdfView).getCurrentYOffset(), true);
                ((PDFView) controller.pdfView).updateCurrentPage();
                return;
            default:
                float offset2 = ((Float) animation.getAnimatedValue()).floatValue();
                ScrollerState controller2 = this.controller;
                ((PDFView) controller2.pdfView).moveTo(((PDFView) controller2.pdfView).getCurrentXOffset(), offset2, true);
                ((PDFView) controller2.pdfView).updateCurrentPage();
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // A cancelled ValueAnimator also calls onAnimationEnd afterwards, so after a cancel these
        // cleanup steps run twice and must stay harmless to repeat.
        switch (this.mode) {
            case 0:
                ScrollerState controller = this.controller;
                ((PDFView) controller.pdfView).clearRenders();
                controller.animating = false;
                controller.onAnimationDone();
                break;
            default:
                ScrollerState controller2 = this.controller;
                ((PDFView) controller2.pdfView).clearRenders();
                controller2.animating = false;
                controller2.onAnimationDone();
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                ScrollerState controller = this.controller;
                ((PDFView) controller.pdfView).clearRenders();
                controller.animating = false;
                controller.onAnimationDone();
                break;
            default:
                ScrollerState controller2 = this.controller;
                ((PDFView) controller2.pdfView).clearRenders();
                controller2.animating = false;
                controller2.onAnimationDone();
                break;
        }
    }
}
