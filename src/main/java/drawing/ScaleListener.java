package drawing;

import android.view.ScaleGestureDetector;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.Custome.DrawingView;

/** Pinch zoom of the scan screen's drawing view (kind 0): the scale follows the fingers, kept between 0.1 and 10. */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final DrawingView view;
    public final int kind;

    public ScaleListener(DrawingView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        view.scaleFactor = Math.max(0.1f, Math.min(10f, view.scaleFactor * detector.getScaleFactor()));
        view.invalidate();
        return true;
    }
}
