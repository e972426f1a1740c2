package drawables;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Builds a tool button icon in the colour the user picked: the icon drawable tinted with the
 * colour given for its colour part (fill, stroke, ...). When several parts are coloured the last
 * one given wins, since the placeholder icons are drawn in a single colour.
 */
public final class DrawableBuilder {
    public final Context context;
    public final int drawableId;
    private Integer color;

    public DrawableBuilder(Context context, int drawableId) {
        this.context = context;
        this.drawableId = drawableId;
    }

    /** Colours the icon part named pathName. */
    public void setColor(int color, String pathName) {
        this.color = color;
    }

    /** Same as setColor. */
    public void setPathColor(int color, String pathName) {
        setColor(color, pathName);
    }

    public Drawable build() {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null) {
            return null;
        }
        drawable = drawable.mutate();
        if (color != null) {
            drawable.setTintList(ColorStateList.valueOf(color));
        }
        return drawable;
    }
}
