/*
 * Wraps another font callback so that a late typeface is first applied to the stored TextPaint
 * through the stored TextAppearance, then passed on with the same synchronous flag. Failures go
 * straight through and leave the paint unchanged.
 */
package textappearance;

import fonts.FileParents;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class PaintFontCallback extends FileParents {
    public final TextAppearance style;
    public final Context context;
    public final TextPaint paint;

    public final FileParents callback;

    public PaintFontCallback(TextAppearance style, Context context, TextPaint paint, FileParents callback) {
        this.style = style;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onFailed(int reason) {
        callback.onFailed(reason);
    }

    @Override
    public final void onTypefaceReady(Typeface typeface, boolean fontResolvedSynchronously) {
        style.applyToPaint(context, paint, typeface);
        callback.onTypefaceReady(typeface, fontResolvedSynchronously);
    }
}
