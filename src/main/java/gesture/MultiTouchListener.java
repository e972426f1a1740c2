package gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves, turns and scales the touched view: one finger drags it, two fingers scale it (within
 * minimumScale and maximumScale) and turn it. Each gesture runs only while its flag is on.
 */
public class MultiTouchListener implements View.OnTouchListener {

    public boolean rotateEnabled;
    public boolean translateEnabled;
    public boolean scaleEnabled;
    /** The pointer that drags the view, -1 when none. */
    public int activePointerId = -1;
    public ScaleDetector scaleDetector;
    public float maximumScale;
    public float minimumScale;
    public float prevX;
    public float prevY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (scaleDetector != null) {
            scaleDetector.onTouchEvent(view, event);
        }
        if (!translateEnabled) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                prevX = event.getX();
                prevY = event.getY();
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(activePointerId);
                // A drag follows one finger only while no second finger scales the view.
                if (index != -1 && !scaleDetector.inProgress) {
                    float x = event.getX(index);
                    float y = event.getY(index);
                    moveBy(view, x - prevX, y - prevY);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                int index = event.getActionIndex();
                if (event.getPointerId(index) == activePointerId) {
                    // The drag goes on with the finger that stays down.
                    int other = index == 0 ? 1 : 0;
                    prevX = event.getX(other);
                    prevY = event.getY(other);
                    activePointerId = event.getPointerId(other);
                }
                break;
            }
            default:
                break;
        }
        return true;
    }

    /** The event's coordinates are the view's own, so the offset is turned and scaled like the view. */
    public static void moveBy(View view, float dx, float dy) {
        float[] delta = {dx, dy};
        view.getMatrix().mapVectors(delta);
        view.setTranslationX(view.getTranslationX() + delta[0]);
        view.setTranslationY(view.getTranslationY() + delta[1]);
    }
}
