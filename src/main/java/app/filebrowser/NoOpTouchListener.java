package app.filebrowser;

import android.view.MotionEvent;

import androidx.recyclerview.widget.g0_2;

/**
 * e always returns false, so this listener never takes over a touch. d and c ignore their input.
 */
public final class NoOpTouchListener implements g0_2 {
    @Override
    public final boolean e(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final void d(MotionEvent motionEvent) {
    }

    @Override
    public final void c(boolean z) {
    }
}
