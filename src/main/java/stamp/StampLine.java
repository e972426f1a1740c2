/*
 * Draws a straight line stamp onto a Canvas and keeps its style in fields that Gson serializes
 * under the given JSON names. The line is set by a centre position, a length (width) and a
 * rotation in degrees. draw turns these into two endpoints through lineEndpoints, then paints a
 * main pass and, when a stroke color and width are set, a second outline pass with the same Paint.
 * One Paint is made per instance and reset on every draw, so its settings carry over between
 * passes and calls. clone, equals, hashCode and toString each cover every constructor field,
 * context included.
 */
package stamp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;


import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.stamp.style.ShadowStyle;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StampLine extends Stamp {
    /**
     * Centre of the line; lineEndpoints places the two ends at equal distance on either side of
     * it.
     */
    @Expose
    @SerializedName("position")
    private PointF position;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("color")
    private int color;
    @Expose
    @SerializedName("strokeColor")
    private int strokeColor;
    /**
     * Length of the line in canvas units, split evenly on either side of position.
     */
    @Expose
    @SerializedName("width")
    private float width;
    /**
     * Angle in degrees, converted with Math.toRadians before drawing; 0 gives a horizontal line.
     */
    @Expose
    @SerializedName("rotation")
    private float rotation;
    @Expose
    @SerializedName("strokeWidth")
    private float strokeWidth;
    @Expose
    @SerializedName("corner")
    private float corner;
    /**
     * Dash length here and gap length below, used for the DashPathEffect only when isStokeDotted
     * is set.
     */
    @Expose
    @SerializedName("strokeDotted")
    private float strokeDotted;
    @Expose
    @SerializedName("strokeDottedSpace")
    private float strokeDottedSpace;
    @Expose
    @SerializedName("isFilled")
    private boolean isFilled;
    @Expose
    @SerializedName("isStokeDotted")
    private boolean isStokeDotted;
    /**
     * Cast to int and passed to Paint.setAlpha, so it is read on a 0 to 255 scale with any
     * fraction dropped.
     */
    @Expose
    @SerializedName("alpha")
    private float alpha;
    @Expose
    @SerializedName("shadow")
    private ShadowStyle shadow;
    public final Context context;
    /**
     * Shared by both drawing passes and every draw call; draw resets style, width, color, alpha,
     * effect, cap and shadow each time.
     */
    public final Paint paint;

    /**
     * The superclass also receives position and name, but this class keeps its own copies, and its
     * getters and setPosition use those copies.
     */
    public StampLine(PointF position, String name, int color, int strokeColor, float width, float rotation, float strokeWidth, float corner, float strokeDotted, float strokeDottedSpace, boolean isFilled, boolean isStokeDotted, float alpha, ShadowStyle shadow, Context context) {
        super(position, name);
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(shadow, "shadow");
        Intrinsics.checkNotNullParameter(context, "context");
        this.position = position;
        this.name = name;
        this.color = color;
        this.strokeColor = strokeColor;
        this.width = width;
        this.rotation = rotation;
        this.strokeWidth = strokeWidth;
        this.corner = corner;
        this.strokeDotted = strokeDotted;
        this.strokeDottedSpace = strokeDottedSpace;
        this.isFilled = isFilled;
        this.isStokeDotted = isStokeDotted;
        this.alpha = alpha;
        this.shadow = shadow;
        this.context = context;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(paint.getStrokeWidth());
        this.paint = paint;
    }

    @Override
    public final PointF getPosition() {
        return this.position;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final int getSize() {
        // A line's box is as high as the line is thick.
        return (int) Math.max(this.strokeWidth, this.paint.getStrokeWidth());
    }

    @Override
    public final int getExtent() {
        // Truncates toward zero, so a width of 99.9 reports 99.
        return (int) this.width;
    }

    public final int getDisplayWidth() {
        return (int) this.width;
    }

    @Override
    public final void setPosition(PointF position) {
        Intrinsics.checkNotNullParameter(position, "<set-?>");
        this.position = position;
    }

    @Override
    public final StampLine clone() {
        // The copy is shifted 10 units right and 10 down. It gets a new PointF, while shadow and
        // context are passed on as the same objects.
        PointF newPosition = new PointF(this.position.x + (float) 10, this.position.y + (float) 10);
        // A name already holding "copy N" gets its counter raised, any other name gets " copy 1"
        String nameClone = this.name.matches("(.* )?copy \\d{1,9}") ? StringsKt.substringBeforeLast(this.name, "copy ", this.name) + "copy " + (Integer.parseInt(StringsKt.substringAfterLast(this.name, "copy ", this.name)) + 1) : this.name.concat(" copy 1");
        return new StampLine(newPosition, nameClone, this.color, this.strokeColor, this.width, this.rotation, this.strokeWidth, this.corner, this.strokeDotted, this.strokeDottedSpace, this.isFilled, this.isStokeDotted, this.alpha, this.shadow, this.context);
    }

    @Override
    public final int hashCode() {
        // Folds with a multiplier of 31 over the same fields, in the same order, that equals
        // compares; booleans add 1231 or 1237, as Boolean.hashCode does. The setters change these
        // fields, so the hash tracks the current state.
        int result = (((this.position.hashCode() * 31 + java.util.Objects.hashCode(this.name)) * 31 + this.color) * 31 + this.strokeColor) * 31;
        result = (result + Float.hashCode(this.width)) * 31;
        result = (result + Float.hashCode(this.rotation)) * 31;
        result = (result + Float.hashCode(this.strokeWidth)) * 31;
        result = (result + Float.hashCode(this.corner)) * 31;
        result = (result + Float.hashCode(this.strokeDotted)) * 31;
        result = (((result + Float.hashCode(this.strokeDottedSpace)) * 31 + (this.isFilled ? 1231 : 1237)) * 31 + (this.isStokeDotted ? 1231 : 1237)) * 31;
        result = (result + Float.hashCode(this.alpha)) * 31;
        result = (this.shadow.hashCode() + result) * 31;
        return this.context.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "StampLine(position=" + this.position + ", name=" + this.name + ", color=" + this.color + ", strokeColor=" + this.strokeColor + ", width=" + this.width + ", rotation=" + this.rotation + ", strokeWidth=" + this.strokeWidth + ", corner=" + this.corner + ", strokeDotted=" + this.strokeDotted + ", strokeDottedSpace=" + this.strokeDottedSpace + ", isFilled=" + this.isFilled + ", isStokeDotted=" + this.isStokeDotted + ", alpha=" + this.alpha + ", shadow=" + this.shadow + ", context=" + this.context + ")";
    }

    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // visible comes from the superclass; when it is false, nothing is drawn and the paint
        // keeps its previous settings.
        if (this.visible) {
            PointF position = this.position;
            Pair endpoints = lineEndpoints(this.width, this.rotation, position);
            PointF start = (PointF) endpoints.component1();
            PointF end = (PointF) endpoints.component2();
            Paint.Style style = this.isFilled ? Paint.Style.FILL : Paint.Style.STROKE;
            Paint paint = this.paint;
            paint.setStyle(style);
            paint.setStrokeWidth(this.strokeWidth);
            paint.setColor(this.color);
            // Alpha is set after setColor because setColor replaces the paint's alpha with the
            // color's own alpha.
            paint.setAlpha((int) this.alpha);
            DashPathEffect effect = null;
            if (this.isStokeDotted) {
                float[] intervals = new float[]{this.strokeDotted, this.strokeDottedSpace};
                // A phase of 10 starts the dash pattern 10 units into its cycle.
                effect = new DashPathEffect(intervals, 10.0F);
            }

            paint.setPathEffect(effect);
            // When dotted, round caps are applied to each dash; solid lines end flat at the
            // endpoints.
            paint.setStrokeCap(this.isStokeDotted ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            paint.setShadowLayer(this.shadow.radius, this.shadow.dx, this.shadow.dy, this.shadow.color);
            canvas.drawLine(start.x, start.y, end.x, end.y, paint);
            // Outline pass drawn over the line in the stroke color
            if (this.strokeWidth > 0.0F && this.strokeColor != 0) {
                paint.setStrokeWidth(this.strokeWidth);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(this.strokeColor);
                // Reapplied for the same reason as in the first pass, since setColor just reset
                // it.
                paint.setAlpha((int) this.alpha);
                canvas.drawLine(start.x, start.y, end.x, end.y, paint);
            }
        }
    }

    public final float getWidth() {
        return this.width;
    }

    /** The ends of a line of the given length through position, turned by rotation degrees. */
    private static Pair lineEndpoints(float width, float rotation, PointF position) {
        // With width 100, rotation 90 and position (200, 300), dx is about 0 and dy is 50, so the
        // ends are (200, 250) and (200, 350). Rotation 0 gives (150, 300) and (250, 300).
        double radians = Math.toRadians(rotation);
        float dx = (float) (Math.cos(radians) * width / 2);
        float dy = (float) (Math.sin(radians) * width / 2);
        return new Pair(new PointF(position.x - dx, position.y - dy), new PointF(position.x + dx, position.y + dy));
    }

    public final void setWidth(float width) {
        this.width = width;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /**
     * Returns the same value as getRotation.
     */
    public final float getRotationDegrees() {
        return this.rotation;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public final void setStrokeDotted(float strokeDotted) {
        this.strokeDotted = strokeDotted;
    }

    public final void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public final void setStrokeDottedEnabled(boolean isStokeDotted) {
        this.isStokeDotted = isStokeDotted;
    }

    public final ShadowStyle getShadow() {
        return this.shadow;
    }

    public final boolean isStrokeDotted() {
        return this.isStokeDotted;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof StampLine)) {
            return false;
        } else {
            StampLine other = (StampLine) o;
            // Float fields use Float.compare, so NaN equals NaN while 0.0 and -0.0 differ; this
            // matches Float.hashCode in hashCode.
            if (!Intrinsics.areEqual(this.position, other.position)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (this.color != other.color) {
                return false;
            } else if (this.strokeColor != other.strokeColor) {
                return false;
            } else if (Float.compare(this.width, other.width) != 0) {
                return false;
            } else if (Float.compare(this.rotation, other.rotation) != 0) {
                return false;
            } else if (Float.compare(this.strokeWidth, other.strokeWidth) != 0) {
                return false;
            } else if (Float.compare(this.corner, other.corner) != 0) {
                return false;
            } else if (Float.compare(this.strokeDotted, other.strokeDotted) != 0) {
                return false;
            } else if (Float.compare(this.strokeDottedSpace, other.strokeDottedSpace) != 0) {
                return false;
            } else if (this.isFilled != other.isFilled) {
                return false;
            } else if (this.isStokeDotted != other.isStokeDotted) {
                return false;
            } else if (Float.compare(this.alpha, other.alpha) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.shadow, other.shadow)) {
                return false;
            } else {
                // context is compared as well, so two lines with the same style but different
                // contexts are not equal.
                return Intrinsics.areEqual(this.context, other.context);
            }
        }
    }
}
