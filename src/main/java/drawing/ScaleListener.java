package drawing;

import android.view.ScaleGestureDetector;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.Custome.DrawingView;

/**
 * Pinch zoom of the scan screen's drawing view (kind 0) and of the older scanner drawing view (kind 1,
 * Activity_sacan.DrawingView): the scale follows the fingers, kept between 0.1 and 10.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final DrawingView view;
    public final com.ixnetro.signaturemakerpros.Activity_sacan.DrawingView scannerView;
    public final int kind;

    public ScaleListener(DrawingView view, int kind) {
        this.view = view;
        this.scannerView = null;
        this.kind = kind;
    }

    public ScaleListener(com.ixnetro.signaturemakerpros.Activity_sacan.DrawingView view, int kind) {
        this.view = null;
        this.scannerView = view;
        this.kind = kind;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (kind == 1) {
            scannerView.scaleFactor = Math.max(0.1f, Math.min(10f, scannerView.scaleFactor * detector.getScaleFactor()));
            scannerView.invalidate();
            return true;
        }
        view.scaleFactor = Math.max(0.1f, Math.min(10f, view.scaleFactor * detector.getScaleFactor()));
        view.invalidate();
        return true;
    }
}
