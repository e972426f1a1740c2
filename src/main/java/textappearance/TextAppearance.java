/*
 * Reads text size, colours, style, font, shadow and letter-spacing attributes from a
 * text-appearance style and applies them to a TextPaint. The font is resolved lazily. A cached
 * resource font is used at once; otherwise a fallback from fontFamily or typefaceIndex is applied,
 * and the resource is fetched asynchronously. StyleFontCallback and PaintFontCallback then write
 * the result into font and into the paint. Once fontLoaded is true, font is returned as is and no
 * further load is tried.
 */
package textappearance;

import colors.ColorResolver;

import fonts.FileParents;

import styleable.ViewStyleable;

import typeface.StreamUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

import fontres.FontLoader;
import fontres.TypefaceListener;

public final class TextAppearance {
    /**
     * The resolved typeface with textStyle applied; it stays null until one of the resolve methods
     * runs.
     */
    public Typeface font;
    public final String fontFamily;
    /**
     * Set once a load attempt has ended, whether it succeeded or not.
     */
    public boolean fontLoaded = false;
    public final int textStyle;
    public final int typefaceIndex;
    public final int fontResId;
    public float textSize;
    public ColorStateList textColorList;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    public TextAppearance(Context context, int styleResId) {
        TypedArray attributes = context.obtainStyledAttributes(styleResId, ViewStyleable.textAppearance);
        this.textSize = attributes.getDimension(0, 0.0f);
        this.textColorList = ColorResolver.getColorStateList(context, attributes, 3);
        ColorResolver.getColorStateList(context, attributes, 4);
        ColorResolver.getColorStateList(context, attributes, 5);
        this.textStyle = attributes.getInt(2, 0);
        // Defaults to 1, which applyTypeface turns into sans serif.
        this.typefaceIndex = attributes.getInt(1, 1);
        // Index 12 takes precedence over 10 when it is present, and the chosen index supplies both
        // the resource id and the family string.
        int fontIndex = attributes.hasValue(12) ? 12 : 10;
        this.fontResId = attributes.getResourceId(fontIndex, 0);
        this.fontFamily = attributes.getString(fontIndex);
        attributes.getBoolean(14, false);
        this.shadowColor = ColorResolver.getColorStateList(context, attributes, 6);
        this.shadowDx = attributes.getFloat(7, 0.0f);
        this.shadowDy = attributes.getFloat(8, 0.0f);
        this.shadowRadius = attributes.getFloat(9, 0.0f);
        attributes.recycle();
        TypedArray spacingAttributes = context.obtainStyledAttributes(styleResId, ViewStyleable.materialTextAppearance);
        this.hasLetterSpacing = spacingAttributes.hasValue(0);
        this.letterSpacing = spacingAttributes.getFloat(0, 0.0f);
        spacingAttributes.recycle();
    }

    /**
     * Fills font only while it is still null, trying the family name first. Otherwise
     * typefaceIndex 1 gives sans serif, 2 serif, 3 monospace and any other value the default, and
     * that result has textStyle applied again.
     */
    public final void applyTypeface() {
        if (this.font == null) {
            String family = this.fontFamily;
            if (family != null) {
                this.font = Typeface.create(family, this.textStyle);
            }
        }
        if (this.font == null) {
            int index = this.typefaceIndex;
            if (index == 1) {
                this.font = Typeface.SANS_SERIF;
            } else if (index == 2) {
                this.font = Typeface.SERIF;
            } else if (index != 3) {
                this.font = Typeface.DEFAULT;
            } else {
                this.font = Typeface.MONOSPACE;
            }
            this.font = Typeface.create(this.font, this.textStyle);
        }
    }

    /**
     * Loads synchronously; an exception or a restricted context falls through to applyTypeface,
     * and fontLoaded is set either way.
     */
    public final Typeface getFont(Context context) {
        if (this.fontLoaded) return this.font;
        if (!context.isRestricted()) {
            try {
                Typeface loaded = FontLoader.loadFont(this.fontResId, context);
                this.font = loaded;
                if (loaded != null) {
                    this.font = Typeface.create(loaded, this.textStyle);
                }
            } catch (Exception ignored) {
            }
        }
        applyTypeface();
        this.fontLoaded = true;
        return this.font;
    }

    public final void fetchFont(Context context, FileParents fileParents) {
        if (isFontCached(context)) {
            getFont(context);
        } else {
            applyTypeface();
        }
        int resId = this.fontResId;
        // A zero resource id means there is nothing to fetch, so the callback fires at once with
        // the fallback and a synchronous flag of true.
        if (resId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            fileParents.onTypefaceReady(this.font, true);
            return;
        }
        try {
            TypefaceListener styleFontCallback = new StyleFontCallback(this, fileParents);
            ThreadLocal threadLocal = FontLoader.tempTypedValue;
            // A restricted context reports failure -4 through the callback instead of loading. A
            // missing resource reports 1 and any other exception reports -3, and both of those set
            // fontLoaded.
            if (context.isRestricted()) {
                styleFontCallback.postFailure(-4);
            } else {
                FontLoader.loadFontResource(context, resId, new TypedValue(), 0, styleFontCallback, false, false);
            }
        } catch (Resources.NotFoundException ignored) {
            this.fontLoaded = true;
            fileParents.onFailed(1);
        } catch (Exception ignored) {
            this.fontLoaded = true;
            fileParents.onFailed(-3);
        }
    }

    /**
     * Returns true only when the lookup with a null callback yields a typeface; a zero id or a
     * restricted context gives false.
     */
    public final boolean isFontCached(Context context) {
        Typeface cached = null;
        int resId = this.fontResId;
        if (resId != 0) {
            ThreadLocal threadLocal = FontLoader.tempTypedValue;
            if (!context.isRestricted()) {
                cached = FontLoader.loadFontResource(context, resId, new TypedValue(), 0, null, false, true);
            }
        }
        return cached != null;
    }

    public final void updateDrawState(Context context, TextPaint textPaint, FileParents fileParents) {
        updateMeasureState(context, textPaint, fileParents);
        ColorStateList textColors = this.textColorList;
        // Without a colour list the paint falls back to opaque black, and the shadow colour falls
        // back to 0, which is fully transparent.
        textPaint.setColor(textColors != null ? textColors.getColorForState(textPaint.drawableState, textColors.getDefaultColor()) : -16777216);
        float radius = this.shadowRadius;
        float dx = this.shadowDx;
        float dy = this.shadowDy;
        ColorStateList shadowColors = this.shadowColor;
        textPaint.setShadowLayer(radius, dx, dy, shadowColors != null ? shadowColors.getColorForState(textPaint.drawableState, shadowColors.getDefaultColor()) : 0);
    }

    public final void updateMeasureState(Context context, TextPaint textPaint, FileParents fileParents) {
        // A cached font is applied at once. Otherwise the fallback is applied now, and
        // PaintFontCallback applies the real font to this same paint when the fetch ends.
        if (isFontCached(context)) {
            applyToPaint(context, textPaint, getFont(context));
            return;
        }
        applyTypeface();
        applyToPaint(context, textPaint, this.font);
        fetchFont(context, new PaintFontCallback(this, context, textPaint, fileParents));
    }

    public final void applyToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        Typeface adjusted = StreamUtils.adjustTypeface(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // Only the style bits the typeface lacks are faked: textStyle 3 (bold and italic) on a
        // bold typeface gives ~1 & 3 = 2, so there is no fake bold but a skew of -0.25.
        int style = (~typeface.getStyle()) & this.textStyle;
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        // Letter spacing is set only when the style declares it; otherwise the paint keeps its own
        // value.
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
