/*
 * Image card in the collage editor that can draw an inset border and be locked against gestures.
 * setCardLock and setShowBorder only store flags and invalidate. onDraw paints the border and
 * copies the lock state into the attached MultiTouchListener, so a lock takes effect at the next
 * draw.
 */
package app.stamp.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import gesture.MultiTouchListener;

public final class EditorImageView extends AppCompatImageView {

    public boolean locked;
    public boolean fitScreen;
    public MultiTouchListener touchListener;
    public Paint borderPaint;

    public boolean showBorder;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.showBorder) {

            // Inset 8 pixels on every side: a 200 by 100 view gets a border from (8, 8) to (192,
            // 92).
            canvas.drawRect(8.0F, 8.0F, (float) (this.getWidth() - 8), (float) (this.getHeight() - 8), this.borderPaint);
        }

        // A locked card ignores all gestures
        MultiTouchListener listener = this.touchListener;
        boolean enabled = !this.locked;
        // touchListener has to be set through setOnMultiTouchListener before the first draw.
        listener.rotateEnabled = enabled;
        listener.translateEnabled = enabled;
        listener.scaleEnabled = enabled;
    }

    public void setCardLock(boolean isLocked) {
        this.locked = isLocked;
        // Locking hides the border and unlocking shows it.
        this.showBorder = !isLocked;
        this.invalidate();
    }

    public final void setFitScreen(boolean mode) {
        this.fitScreen = mode;
    }

    /**
     * The same listener handles the view's touches and is the object whose gesture flags onDraw
     * updates.
     */
    public final void setOnMultiTouchListener(MultiTouchListener longTap) {
        this.touchListener = longTap;
        this.setOnTouchListener(longTap);
    }

    public final void setShowBorder(boolean show) {
        this.showBorder = show;
        this.invalidate();
    }

    /**
     * The argument is ignored; only a redraw is requested.
     */
    public void setVisible(boolean visible) {
        this.invalidate();
    }

    public EditorImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

}
