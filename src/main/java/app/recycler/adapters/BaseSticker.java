/*
 * Sticker backed by a Drawable. draw applies the sticker's transform matrix to the canvas, then
 * paints the drawable inside bounds2, and width and height come from the drawable's intrinsic
 * size. Subclasses must set drawable and bounds2 before draw or the size getters run.
 */
package app.recycler.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class BaseSticker extends Sticker {

    public Drawable drawable;

    @Override
    public final void draw(@NonNull Canvas canvas) {
        // save and restore keep the transform from leaking into whatever is drawn on the canvas
        // afterwards.
        canvas.save();
        canvas.concat(transform);
        drawable.setBounds(bounds2);
        drawable.draw(canvas);
        canvas.restore();
    }

    public Rect bounds2;
    public int alpha;
    public Drawable placeholder;
    public Context context;

    public int[] styleResIds;

    @NonNull
    @Override
    public final Drawable getDrawable() {
        return drawable;
    }

    @Override
    public final int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public final int getHeight2() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public final int getAlpha() {
        return alpha;
    }

    @NonNull
    @Override
    public final Sticker setAlpha(int alpha) {
        this.drawable.setAlpha(alpha);
        // The value is also kept in a field, so getAlpha returns it without asking the drawable.
        this.alpha = alpha;
        return this;
    }

}
