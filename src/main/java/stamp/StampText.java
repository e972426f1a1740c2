/*
 * Models a text stamp whose content and style live in public fields. Two TextPaints carry that
 * style into a fill Layout and an optional stroke Layout, and size and extent are read back from
 * the fill layout. Each setter that changes metrics updates both paints first and then calls
 * rebuildLayout, so the layouts follow the paints. A static initialiser starts a background
 * HandlerThread for font requests and sets the shared defaultTypeface, which FontLoadCallback
 * replaces when a downloaded font arrives. equals, hashCode and toString cover the style fields
 * but not the paints or layouts.
 */
package stamp;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;


import com.google.gson.annotations.SerializedName;

import app.stamp.style.ShadowStyle;

public final class StampText extends Stamp {


    /**
     * Serialised as "type"; the short constructor fills it with "StampText".
     */
    @SerializedName("type")private final String _type;

    /**
     * Fill layout, replaced by each rebuildLayout; getSize and getExtent read 0 while it is null.
     */
    public Layout layout;
    public String text;
    public PointF position;
    public float textSize;
    public int color;
    public boolean isItalic;
    public ShadowStyle shadow;
    public final boolean isRounded;
    public float rotation;
    public float radius;
    public float arc;
    public float spacing;
    public boolean isBold;

    public final Layout.Alignment alignment;  // Text alignment

    public final String fontFamilyName;

    public boolean isUnderline;
    public boolean isStrikeThrough;
    public float strokeWidth;
    public int strokeColor;
    /**
     * Built only when strokeWidth is positive, so it can stay null for a stamp that never had a
     * stroke.
     */
    public Layout strokeLayout;
    /**
     * Base typeface without style; the paints hold the variant derived from it with getStyleFlags.
     */
    public Typeface font;

    public final TextPaint paint;
    public final TextPaint strokePaint;
    /** The fill paint again, under the name the colour pickers use. */
    public final TextPaint fontPaint;
    /**
     * Its thread is started when the class is first initialised and is not stopped by anything in
     * this class.
     */
    public static final Handler fontHandler;
    public static Typeface defaultTypeface;
    public boolean isBottomCurve;

    static {
        HandlerThread thread = new HandlerThread("FontRequest");
        thread.start();
        fontHandler = new Handler(thread.getLooper());
        defaultTypeface = Typeface.DEFAULT;
    }


    public StampText(String str, PointF pointF, int i, float f, boolean z, float f2, float f3, float f4, float f5, boolean z2, boolean z3, boolean z4, boolean z5, ShadowStyle shadowStyle, float f6, int i2, Typeface typeface, Layout.Alignment alignment, boolean z6, String fontFamilyName, String str2) {
        super(pointF, str);
        this.text = str;
        this.position = pointF;
        this.color = i;
        this.textSize = f;
        this.isRounded = z;
        this.rotation = f2;
        this.radius = f3;
        this.arc = f4;
        this.spacing = f5;
        this.isBold = z2;
        this.isItalic = z3;
        this.isUnderline = z4;
        this.isStrikeThrough = z5;
        this.shadow = shadowStyle;
        this.strokeWidth = f6;
        this.strokeColor = i2;
        this.font = typeface;
        this.alignment = alignment;
        this.isBottomCurve = z6;
        this.fontFamilyName = fontFamilyName;
        this._type = str2;
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(this.textSize);
        textPaint.setColor(this.color);
        // The typeface is created with the isBold and isItalic values assigned above. Letter
        // spacing, underline, strikethrough and shadow are not applied to either paint here.
        textPaint.setTypeface(Typeface.create(this.font, getStyleFlags()));
        this.paint = textPaint;
        TextPaint textPaint2 = new TextPaint();
        textPaint2.setAntiAlias(true);
        textPaint2.setTextSize(this.textSize);
        textPaint2.setColor(this.strokeColor);
        textPaint2.setTypeface(Typeface.create(this.font, getStyleFlags()));
        textPaint2.setStyle(Paint.Style.STROKE);
        textPaint2.setStrokeWidth(this.strokeWidth);
        this.strokePaint = textPaint2;
        // fontPaint and paint are one object, so a colour set through either changes the fill.
        this.fontPaint = textPaint;
        // Must follow the paint setup, since rebuildLayout measures with paint and lays out with
        // strokePaint.
        rebuildLayout();
    }

    public StampText(String str, PointF pointF, int i, float f, boolean z, int i2) {
        // Bit mask of defaults: bit 2 replaces position with (0, 0), bit 4 the colour with opaque
        // black, bit 8 the size with 12 and bit 16 isRounded with false, while text is always
        // taken. A mask of 6 keeps only size and isRounded from the arguments. Every other field
        // gets a fixed default, such as radius 100, arc 180 and an empty font family.
        this(str, (i2 & 2) != 0 ? new PointF() : pointF, (i2 & 4) != 0 ? -16777216 : i, (i2 & 8) != 0 ? 12.0f : f, (i2 & 16) != 0 ? false : z,
                0.0f, 100.0f, 180.0f, 0.0f, false, false, false, false, new ShadowStyle(), 0.0f, -16777216,
                Typeface.DEFAULT, Layout.Alignment.ALIGN_NORMAL, false, "", "StampText");
    }

    @Override
    public final float getRotation() {
        return this.rotation;
    }

    @Override
    public final int getSize() {
        Layout staticLayout = layout;
        // Height in pixels of the fill layout, or 0 while no layout exists.
        return staticLayout != null ? staticLayout.getHeight() : 0;
    }

    @Override
    public final PointF getPosition() {
        return this.position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StampText)) {
            return false;
        }
        StampText stampTextElement = (StampText) obj;
        if (!Intrinsics.areEqual(this.text, stampTextElement.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.position, stampTextElement.position)) {
            return false;
        }
        if (this.color != stampTextElement.color) {
            return false;
        }
        if (Float.compare(this.textSize, stampTextElement.textSize) != 0) {
            return false;
        }
        if (this.isRounded != stampTextElement.isRounded) {
            return false;
        }
        if (Float.compare(this.rotation, stampTextElement.rotation) != 0) {
            return false;
        }
        if (Float.compare(this.radius, stampTextElement.radius) != 0) {
            return false;
        }
        if (Float.compare(this.arc, stampTextElement.arc) != 0) {
            return false;
        }
        if (Float.compare(this.spacing, stampTextElement.spacing) != 0) {
            return false;
        }
        if (this.isBold != stampTextElement.isBold) {
            return false;
        }
        if (this.isItalic != stampTextElement.isItalic) {
            return false;
        }
        if (this.isUnderline != stampTextElement.isUnderline) {
            return false;
        }
        if (this.isStrikeThrough != stampTextElement.isStrikeThrough) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shadow, stampTextElement.shadow)) {
            return false;
        }
        if (Float.compare(this.strokeWidth, stampTextElement.strokeWidth) != 0) {
            return false;
        }
        if (this.strokeColor != stampTextElement.strokeColor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.font, stampTextElement.font)) {
            return false;
        }
        if (this.alignment != stampTextElement.alignment) {
            return false;
        }
        if (this.isBottomCurve != stampTextElement.isBottomCurve) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fontFamilyName, stampTextElement.fontFamilyName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._type, stampTextElement._type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getExtent() {
        Layout staticLayout = layout;
        return staticLayout != null ? staticLayout.getWidth() : 0;
    }

    @Override
    public final void setPosition(PointF pointF) {
        this.position = pointF;
    }

    /**
     * The values match Typeface.NORMAL 0, BOLD 1, ITALIC 2 and BOLD_ITALIC 3, the style argument
     * Typeface.create expects. Changing isBold or isItalic has no effect on the paints until
     * setFont runs again.
     */
    public final int getStyleFlags() {
        boolean z = this.isBold;
        if (z && this.isItalic) {
            return 3;
        }
        if (z) {
            return 1;
        }
        return this.isItalic ? 2 : 0;
    }

    @Override
    public final int hashCode() {
        // text, position, shadow, font, alignment and _type are dereferenced directly and must be
        // non-null; fontFamilyName may be null.
        int result = this.text.hashCode() * 31;
        result = ((this.position.hashCode() + result) * 31 + this.color) * 31;
        result = ((result + Float.hashCode(this.textSize)) * 31 + (this.isRounded ? 1231 : 1237)) * 31;
        result = (result + Float.hashCode(this.rotation)) * 31;
        result = (result + Float.hashCode(this.radius)) * 31;
        result = (result + Float.hashCode(this.arc)) * 31;
        result = (((((result + Float.hashCode(this.spacing)) * 31 + (this.isBold ? 1231 : 1237)) * 31 + (this.isItalic ? 1231 : 1237)) * 31
                + (this.isUnderline ? 1231 : 1237)) * 31 + (this.isStrikeThrough ? 1231 : 1237)) * 31;
        result = (this.shadow.hashCode() + result) * 31;
        result = ((result + Float.hashCode(this.strokeWidth)) * 31 + this.strokeColor) * 31;
        result = (this.font.hashCode() + result) * 31;
        result = (((this.alignment.hashCode() + result) * 31 + (this.isBottomCurve ? 1231 : 1237)) * 31 + java.util.Objects.hashCode(this.fontFamilyName)) * 31;
        return this._type.hashCode() + result;
    }

    public final void setFont(Typeface typeface) {
        this.font = typeface;
        // Both paints get the same styled variant, so the stroke outline matches the fill glyphs
        // before the layouts are rebuilt.
        this.paint.setTypeface(Typeface.create(typeface, getStyleFlags()));
        this.strokePaint.setTypeface(Typeface.create(typeface, getStyleFlags()));
        rebuildLayout();
    }

    public final void setTextSize(float textSize) {
        // Clamped to 6..400: a request of 2 becomes 6 and one of 500 becomes 400.
        float max = Math.max(6.0f, textSize);
        this.textSize = max;
        this.textSize = Math.min(400.0f, max);
        this.paint.setTextSize(this.textSize);
        this.strokePaint.setTextSize(this.textSize);
        rebuildLayout();
    }

    public final void setLetterSpacing(float spacing) {
        // Clamped to 0..1. The value is both the paint's letter spacing in ems and, in
        // rebuildLayout, the extra spacing added between lines of a multi-line layout.
        this.spacing = Math.min(1.0f, Math.max(0.0f, spacing));
        this.paint.setLetterSpacing(this.spacing);
        this.strokePaint.setLetterSpacing(this.spacing);
        rebuildLayout();
    }

    public final void setStrokeWidth(float strokeWidth) {
        // Clamped to 0..20: -3 becomes 0 and 25 becomes 20.
        float max = Math.max(0.0f, strokeWidth);
        this.strokeWidth = max;
        this.strokeWidth = Math.min(20.0f, max);
        this.paint.setTextSize(this.textSize);
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        rebuildLayout();
    }

    public final void rebuildLayout() {
        String str = this.text;
        TextPaint textPaint = this.paint;
        // BoringLayout.isBoring returns metrics only for simple single-line text; multi-line or
        // complex text falls through to StaticLayout.
        BoringLayout.Metrics isBoring = BoringLayout.isBoring(str, textPaint);
        // The layout width is the truncated measured width of the whole text, so single-line text
        // nearly fills it and alignment has little room to move it; text 120.7 px wide gets a 120
        // px layout.
        int width = (int) this.paint.measureText(this.text); // Get width
        if (isBoring != null) {
            if (this.strokeWidth > 0.0f) {
                // Uses the same width and boring metrics as the fill layout so the outline lines
                // up with it.
                this.strokeLayout = BoringLayout.make(this.text, this.strokePaint, width, this.alignment, 1.0f, 0.0f, isBoring, false);
            }
            layout = BoringLayout.make(this.text, this.paint, width, this.alignment, 1.0f, 0.0f, isBoring, false);
            return;
        }
        // Multi-line path: line spacing adds spacing pixels per line with multiplier 1, and
        // padding is excluded so the height covers only the glyph lines.
        StaticLayout build = StaticLayout.Builder.obtain(this.text, 0, this.text.length(), this.paint, width).setAlignment(this.alignment).setLineSpacing(this.spacing, 1.0f).setIncludePad(false).build();
        if (this.strokeWidth > 0) {
            String str2 = this.text;
            StaticLayout build2 = StaticLayout.Builder.obtain(str2, 0, str2.length(), this.strokePaint, width).setAlignment(this.alignment).setLineSpacing(this.spacing, 1.0f).setIncludePad(false).build();
            this.strokeLayout = build2;
        }
        layout = build;
    }

    @Override
    public final String toString() {
        String str = this.text;
        PointF pointF = this.position;
        int i = this.color;
        float f = this.textSize;
        boolean z = this.isRounded;
        float f2 = this.rotation;
        float f3 = this.radius;
        float f4 = this.arc;
        float f5 = this.spacing;
        boolean z2 = this.isBold;
        boolean z3 = this.isItalic;
        boolean z4 = this.isUnderline;
        boolean z5 = this.isStrikeThrough;
        ShadowStyle shadowStyle = this.shadow;
        float f6 = this.strokeWidth;
        int i2 = this.strokeColor;
        Typeface typeface = this.font;
        Layout.Alignment alignment = this.alignment;
        boolean z6 = this.isBottomCurve;
        String str2 = this.fontFamilyName;
        String str3 = this._type;
        StringBuilder sb = new StringBuilder("StampText(text=");
        sb.append(str);
        sb.append(", position=");
        sb.append(pointF);
        sb.append(", color=");
        sb.append(i);
        // textSize is printed under the label size.
        sb.append(", size=");
        sb.append(f);
        sb.append(", isRounded=");
        sb.append(z);
        sb.append(", rotation=");
        sb.append(f2);
        sb.append(", radius=");
        sb.append(f3).append(", arc=").append(f4).append(", spacing=");
        sb.append(f5);
        sb.append(", isBold=");
        sb.append(z2);
        sb.append(", isItalic=");
        sb.append(z3);
        sb.append(", isUnderline=");
        sb.append(z4);
        sb.append(", isStrikeThrough=");
        sb.append(z5);
        sb.append(", shadow=");
        sb.append(shadowStyle);
        sb.append(", strokeWidth=");
        sb.append(f6);
        sb.append(", strokeColor=");
        sb.append(i2);
        sb.append(", font=");
        sb.append(typeface);
        sb.append(", alignment=");
        sb.append(alignment);
        sb.append(", isBottomCurve=");
        sb.append(z6);
        sb.append(", fontFamilyName=");
        sb.append(str2);
        sb.append(", _type=");
        return sb.append(str3).append(")").toString();
    }
}
