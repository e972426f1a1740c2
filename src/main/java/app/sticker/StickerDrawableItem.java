/*
 * A sticker backed by a drawable: its bounds rectangle matches the drawable's intrinsic size, and
 * it forwards each touch callback to an optional listener, so one handler can be attached after
 * construction.
 */
package app.sticker;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.ixnetro.signaturemakerpros.Activities.sticker.StickerView;

// Sticker implementation using a drawable
public final class StickerDrawableItem extends StickerBase implements StickerListener {

    /**
     * Computed once in the constructor, e.g. a 120x80 drawable gives Rect(0, 0, 120, 80).
     */
    public final Rect bounds;
    public final Drawable drawable;
    public final int alpha;
    public final float padding;

    /**
     * Optional; while null every touch callback is ignored.
     */
    public StickerListener listener;
    public float downX;
    public float downY;

    /**
     * drawable must be non-null, since its intrinsic size is read immediately.
     */
    public StickerDrawableItem(Drawable drawable, int alpha) {
        this.drawable = drawable;
        this.bounds = new Rect(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
        this.padding = 30.0f;
        this.alpha = alpha;
    }

    // Callback methods for touch events, delegate to the listener if it is set
    @Override
    public final void onTouchDown(StickerView view, MotionEvent motionEvent) {
        if (this.listener != null) {
            this.listener.onTouchDown(view, motionEvent);
        }
    }

    @Override
    public final void onTouchMove(StickerView view, MotionEvent motionEvent) {
        if (this.listener != null) {
            this.listener.onTouchMove(view, motionEvent);
        }
    }

    @Override
    public final void onTouchUp(StickerView view, MotionEvent motionEvent) {
        if (this.listener != null) {
            this.listener.onTouchUp(view, motionEvent);
        }
    }

}
