package gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Follows the first two fingers on a view and reports, on each move, how far apart they are and
 * the angle of the line between them compared with the previous move.
 */
public final class ScaleDetector {

    public final ScaleListener listener;
    public boolean inProgress;
    public float prevSpan;
    public float prevAngle;
    public float scaleFactor = 1f;
    public float angleDelta;
    public float focusX;
    public float focusY;

    public ScaleDetector(ScaleListener listener) {
        this.listener = listener;
    }

    public void onTouchEvent(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    prevSpan = span(event);
                    prevAngle = angle(event);
                    inProgress = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress && event.getPointerCount() >= 2) {
                    float span = span(event);
                    float angle = angle(event);
                    scaleFactor = prevSpan > 0 ? span / prevSpan : 1f;
                    angleDelta = angle - prevAngle;
                    focusX = (event.getX(0) + event.getX(1)) / 2f;
                    focusY = (event.getY(0) + event.getY(1)) / 2f;
                    listener.onScale(view, this);
                    prevSpan = span;
                    prevAngle = angle;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                break;
            default:
                break;
        }
    }

    static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
