package animation;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import app.pdf.scroll.PdfScrollHandle;
import app.pdf.view.OffsetAnimatorListener;
import app.pdf.view.ZoomAnimatorListener;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

/**
 * Moves a PDFView by animation: scrolls to an offset, zooms around a point, and keeps the fling
 * scroller. flinging is set while a fling runs (PDFView.computeScroll follows it), pageFlinging
 * while a page fling animates.
 */
public final class ScrollerState {
    public PDFView pdfView;
    public OverScroller scroller;
    public ValueAnimator animator;
    public boolean flinging;
    public boolean pageFlinging;
    public boolean animating;

    /** Animates the horizontal offset from one value to another (mode 0 of OffsetAnimatorListener). */
    public void scrollHorizontal(float from, float to) {
        stopAll();
        animator = ValueAnimator.ofFloat(from, to);
        OffsetAnimatorListener listener = new OffsetAnimatorListener(this, 0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(listener);
        animator.addListener(listener);
        animator.setDuration(400);
        animating = true;
        animator.start();
    }

    /** Animates the vertical offset. */
    public void scrollVertical(float from, float to) {
        stopAll();
        animator = ValueAnimator.ofFloat(from, to);
        OffsetAnimatorListener listener = new OffsetAnimatorListener(this, 1);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(listener);
        animator.addListener(listener);
        animator.setDuration(400);
        animating = true;
        animator.start();
    }

    /** Animates the zoom from one value to another around the view point (centerX, centerY). */
    public void startZoomAnimation(float centerX, float centerY, float zoomFrom, float zoomTo) {
        stopAll();
        animator = ValueAnimator.ofFloat(zoomFrom, zoomTo);
        animator.setInterpolator(new DecelerateInterpolator());
        ZoomAnimatorListener listener = new ZoomAnimatorListener(this, centerX, centerY);
        animator.addUpdateListener(listener);
        animator.addListener(listener);
        animator.setDuration(400);
        animator.start();
    }

    /** Stops any animation and any fling. */
    public void stopAll() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        flinging = false;
        scroller.forceFinished(true);
    }

    /** Hides the scroll handle after its delay. */
    public void hideHandle() {
        if (pdfView.getScrollHandle() != null) {
            PdfScrollHandle handle = (PdfScrollHandle) pdfView.getScrollHandle();
            handle.hideHandler.postDelayed(handle.hideRunnable, 1000L);
        }
    }

    /** Called when an offset or zoom animation has ended or been cancelled. */
    public void onAnimationDone() {
        pageFlinging = false;
        hideHandle();
    }
}
