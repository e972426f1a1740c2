/*
 * Feeds a font resource load back into a TextAppearance: on success the typeface is stored with
 * textStyle applied and reported as not synchronous, and on failure the reason is forwarded. Both
 * paths set fontLoaded, so getFont stops trying again.
 */
package textappearance;

import fonts.FileParents;

import android.graphics.Typeface;

import fontres.TypefaceListener;

public final class StyleFontCallback extends TypefaceListener {
    public final TextAppearance style;
    public final FileParents callback;

    public StyleFontCallback(TextAppearance style, FileParents callback) {
        this.style = style;
        this.callback = callback;
    }

    @Override
    public final void onRetrievalFailed(int reason) {
        style.fontLoaded = true;
        callback.onFailed(reason);
    }

    @Override
    public final void onRetrieved(Typeface typeface) {
        style.font = Typeface.create(typeface, style.textStyle);
        style.fontLoaded = true;
        Typeface resolved = style.font;
        callback.onTypefaceReady(resolved, false);
    }
}
