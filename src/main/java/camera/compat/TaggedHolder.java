package camera.compat;

import android.graphics.Rect;

/**
 * Holds a brush stroke's drawing state (task, a WatermarkTask) and the scratch rect the last drawn
 * point's area goes into.
 */
public final class TaggedHolder {
    public final Object task;
    public final Object dirtyRect = new Rect();

    public TaggedHolder(Object task) {
        this.task = task;
    }
}
