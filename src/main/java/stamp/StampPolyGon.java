/*
 * A regular polygon stamp whose corners lie on a circle of the given radius around its position.
 * draw paints it rotated about that position, filled or outlined in color, with corner rounding or
 * a dash pattern, alpha and a shadow, then adds an outline in strokeColor when strokeWidth is
 * positive. Width and height are both twice the radius. clone returns a copy offset by 10 in both
 * directions with a numbered name, and equals and hashCode cover every field except paint,
 * dashSpace being included.
 */
package stamp;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Log;


import app.stamp.style.ShadowStyle;

/**
 * Most fields are public and mutable and feed equals and hashCode, so changing one changes the
 * stamp's hash while it sits in a hash-based collection.
 */
public final class StampPolyGon extends Stamp {
    public int color;
    public final Context context;
    public boolean filled;
    /**
     * One Paint is reused by every draw call, and draw sets its color, style, path effect, stroke
     * and shadow again each time.
     */
    public final Paint paint = new Paint();
    public PointF position;
    public final String name;
    public float alpha;
    public float dashLength;
    public final float dashSpace;
    /**
     * Used as the corner radius of CornerPathEffect in both drawing passes.
     */
    public float radius1;
    /**
     * Number of corners; the angle between neighbouring corners is 2π divided by it.
     */
    public int sides;
    public int strokeColor;
    public float strokeWidth;
    public boolean strokeDotted;
    /**
     * Distance from position to each corner, and half the reported width and height.
     */
    public float radius;
    public ShadowStyle shadow;
    public float rotation;

    /**
     * position and name go to Stamp as well as to this class's own fields.
     */
    public StampPolyGon(PointF position, String name, int color, int strokeColor, float radius, float strokeWidth, int sides, float radius1, float dashLength, float dashSpace, boolean filled, boolean strokeDotted, float alpha, ShadowStyle shadowStyle, Context context, float rotation) {
        super(position, name);
        this.position = position;
        this.name = name;
        this.color = color;
        this.strokeColor = strokeColor;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.sides = sides;
        this.radius1 = radius1;
        this.dashLength = dashLength;
        this.dashSpace = dashSpace;
        this.filled = filled;
        this.strokeDotted = strokeDotted;
        this.alpha = alpha;
        this.shadow = shadowStyle;
        this.context = context;
        this.rotation = rotation;
        this.paint.setAntiAlias(true);
    }

    @Override
    public final float getRotation() {
        return this.rotation;
    }

    @Override
    public final PointF getPosition() {
        return this.position;
    }

    /**
     * The cast truncates: a radius of 12.7 gives 25.4 and so 25.
     */
    public final int getHeight() {
        return (int) (2 * this.radius);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public final int getWidth() {
        return (int) (2 * this.radius);
    }

    /**
     * Height and width are equal, so getSize and getExtent return the same value.
     */
    @Override
    public final int getSize() {
        return getHeight();
    }

    @Override
    public final int getExtent() {
        return getWidth();
    }

    @Override
    public final void setPosition(PointF pointF) {
        this.position = pointF;
    }

    /**
     * The copy shares shadow and context by reference; only the position is a new PointF.
     */
    @Override
    public final StampPolyGon clone() {
        PointF pointF = this.position;
        PointF pointF2 = new PointF(pointF.x + 10.0f, pointF.y + 10.0f);
        String str = this.name;
        // The match is case-sensitive. "Star" becomes "Star copy 1"; "Star copy 1" splits into
        // "Star " and "1" and becomes "Star copy 2". Text after the last "copy " that is not a
        // number makes parseInt throw NumberFormatException.
        if (StringsKt.contains(str, "copy ", false)) {
            str = CollectionsKt.first(StringsKt.split(this.name, new String[]{"copy "}, false, 0)) + "copy " + (Integer.parseInt((String) CollectionsKt.last(StringsKt.split(this.name, new String[]{"copy "}, false, 0))) + 1);
        } else {
            str = this.name + " copy 1";
        }
        return new StampPolyGon(pointF2, str, this.color, this.strokeColor, this.radius, this.strokeWidth, this.sides, this.radius1, this.dashLength, this.dashSpace, this.filled, this.strokeDotted, this.alpha, this.shadow, this.context, this.rotation);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StampPolyGon)) {
            return false;
        }
        StampPolyGon stampPolyGon = (StampPolyGon) obj;
        // context takes part in equality, so stamps built with different Contexts are never equal.
        if (!Intrinsics.areEqual(this.position, stampPolyGon.position) || !Intrinsics.areEqual(this.name, stampPolyGon.name) || this.color != stampPolyGon.color || this.strokeColor != stampPolyGon.strokeColor) {
            return false;
        }
        if (Float.compare(this.radius, stampPolyGon.radius) != 0) {
            return false;
        }
        if (Float.compare(this.strokeWidth, stampPolyGon.strokeWidth) != 0) {
            return false;
        }
        if (this.sides != stampPolyGon.sides) {
            return false;
        }
        if (Float.compare(this.radius1, stampPolyGon.radius1) != 0) {
            return false;
        }
        if (Float.compare(this.dashLength, stampPolyGon.dashLength) != 0) {
            return false;
        }
        if (Float.compare(this.dashSpace, stampPolyGon.dashSpace) != 0) {
            return false;
        }
        if (this.filled != stampPolyGon.filled) {
            return false;
        }
        if (this.strokeDotted != stampPolyGon.strokeDotted) {
            return false;
        }
        if (Float.compare(this.alpha, stampPolyGon.alpha) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shadow, stampPolyGon.shadow) || !Intrinsics.areEqual(this.context, stampPolyGon.context)) {
            return false;
        }
        if (Float.compare(this.rotation, stampPolyGon.rotation) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with the multiplier 31 and booleans count as 1231 or 1237; position,
        // context and shadow are dereferenced, so a null in any of them throws
        // NullPointerException.
        int nameHash = (this.position.hashCode() * 31 + java.util.Objects.hashCode(this.name)) * 31 + this.color;
        int dashHash = ((((((this.strokeColor + (nameHash * 31)) * 31 + Float.hashCode(this.radius)) * 31 + Float.hashCode(this.strokeWidth)) * 31 + this.sides) * 31 + Float.hashCode(this.radius1)) * 31 + Float.hashCode(this.dashLength)) * 31;
        int alphaHash = (((((dashHash + Float.hashCode(this.dashSpace)) * 31 + (this.filled ? 1231 : 1237)) * 31) + (this.strokeDotted ? 1231 : 1237)) * 31 + Float.hashCode(this.alpha)) * 31;
        // floatToIntBits gives the same value as Float.hashCode for rotation.
        return Float.floatToIntBits(this.rotation) + ((this.context.hashCode() + ((this.shadow.hashCode() + alphaHash) * 31)) * 31);
    }

    @Override
    public final String toString() {
        PointF position = this.position;
        String name = this.name;
        int color = this.color;
        int strokeColor = this.strokeColor;
        float radius = this.radius;
        float strokeWidth = this.strokeWidth;
        int sides = this.sides;
        float radius1 = this.radius1;
        float dashLength = this.dashLength;
        boolean filled = this.filled;
        boolean strokeDotted = this.strokeDotted;
        float alpha = this.alpha;
        ShadowStyle shadowStyle = this.shadow;
        float rotation = this.rotation;
        // dashLength is printed under the label strokeDotted=, dashSpace under strokeDottedSpace=
        // and the strokeDotted flag under isStokeDotted=.
        StringBuilder builder = new StringBuilder("StampPolyGon(position=");
        builder.append(position);
        builder.append(", name=");
        builder.append(name);
        builder.append(", color=");
        builder.append(color).append(", strokeColor=").append(strokeColor).append(", radius=");
        builder.append(radius).append(", strokeWidth=").append(strokeWidth).append(", sides=");
        builder.append(sides);
        builder.append(", radius1=");
        builder.append(radius1);
        builder.append(", strokeDotted=");
        builder.append(dashLength).append(", strokeDottedSpace=").append(this.dashSpace).append(", isFilled=");
        builder.append(filled);
        builder.append(", isStokeDotted=");
        builder.append(strokeDotted);
        builder.append(", alpha=");
        builder.append(alpha);
        builder.append(", shadow=");
        builder.append(shadowStyle);
        builder.append(", context=");
        builder.append(this.context);
        builder.append(", rotation=");
        builder.append(rotation);
        builder.append(")");
        return builder.toString();
    }

    public final void draw(Canvas canvas) {
        if (this.visible) {
            this.paint.setColor(this.color);
            this.paint.setStyle(this.filled ? Paint.Style.FILL : Paint.Style.STROKE);
            float radius1 = this.radius1;
            // setPathEffect replaces the effect, so when strokeDotted is set the dash pattern
            // below takes the place of the corner rounding.
            CornerPathEffect cornerPathEffect = new CornerPathEffect(radius1);
            this.paint.setPathEffect(cornerPathEffect);
            if (this.strokeDotted) {
                float[] intervals = new float[2];
                intervals[0] = this.dashLength;
                // Gives on and off lengths of dashLength and dashSpace, e.g. 20 and 10 give 20 on
                // and 10 off. The phase of 10 shifts where the pattern starts.
                intervals[1] = this.dashSpace;
                this.paint.setPathEffect(new DashPathEffect(intervals, 10.0f));
                this.paint.setStrokeCap(Paint.Cap.ROUND);
            }
            canvas.save();
            // Rotates about the stamp's position; the restore at the end keeps this rotation out
            // of later drawing on the canvas.
            canvas.rotate(this.rotation, this.position.x, this.position.y);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("This is radius ");
            stringBuilder.append(this.radius1);
            String str = stringBuilder.toString();
            Log.e("TAG", str);
            this.paint.setStrokeWidth(this.strokeWidth);
            Paint paint = this.paint;
            ShadowStyle shadowStyle = this.shadow;
            // The shadow is set, cleared and set again with the same values, so the paint ends up
            // with the shadow from this.shadow.
            paint.setShadowLayer(shadowStyle.radius, shadowStyle.dx, shadowStyle.dy, shadowStyle.color);
            this.paint.clearShadowLayer();
            // setColor above also set the alpha, so this call must come after it; the float is
            // truncated, e.g. 127.9 gives 127.
            this.paint.setAlpha((int) this.alpha);
            Paint paint2 = this.paint;
            ShadowStyle shadowStyle2 = this.shadow;
            paint2.setShadowLayer(shadowStyle2.radius, shadowStyle2.dx, shadowStyle2.dy, shadowStyle2.color);
            // Regular polygon with its corners on a circle around the position
            Path path = new Path();
            float centerX = this.position.x;
            float centerY = this.position.y;
            // For 6 sides the step is π/3, giving corners at 0, 60, 120 degrees and so on; the
            // first corner is radius to the right of the centre. With 0 sides the step is infinite
            // and the loop does not run.
            double step = 6.283185307179586d / this.sides;
            path.moveTo((float) ((Math.cos(0.0d) * this.radius) + centerX), (float) ((Math.sin(0.0d) * this.radius) + centerY));
            int sides = this.sides;
            for (int i = 1; i < sides; i++) {
                double angle = i * step;
                path.lineTo((float) ((Math.cos(angle) * this.radius) + centerX), (float) ((Math.sin(angle) * this.radius) + centerY));
            }
            path.close();
            canvas.drawPath(path, this.paint);
            float strokeWidth = this.strokeWidth;
            // The outline pass runs only for a positive strokeWidth; with 0 the shape is drawn
            // once.
            if (strokeWidth > 0.0f) {
                Paint paint3 = this.paint;
                Paint.Style style = Paint.Style.STROKE;
                // STROKE replaces a FILL style for the outline, and setColor resets alpha to
                // strokeColor's own, so this.alpha does not apply to the outline.
                paint3.setStyle(style);
                this.paint.setColor(this.strokeColor);
                float strokeCenterX = this.position.x;
                float strokeCenterY = this.position.y;
                double strokeStep = 6.283185307179586d / this.sides;
                float cornerRadius = this.radius1;
                this.paint.setPathEffect(new CornerPathEffect(cornerRadius));
                if (this.strokeDotted) {
                    float[] strokeIntervals = new float[2];
                    strokeIntervals[0] = this.dashLength;
                    strokeIntervals[1] = this.dashSpace;
                    this.paint.setPathEffect(new DashPathEffect(strokeIntervals, 10.0f));
                    this.paint.setStrokeCap(Paint.Cap.ROUND);
                }
                // The path is not reset, so it now holds the first polygon and a second one on the
                // same corners, and both are stroked.
                path.moveTo((float) ((Math.cos(0.0d) * this.radius) + strokeCenterX), (float) ((Math.sin(0.0d) * this.radius) + strokeCenterY));
                int strokeSides = this.sides;
                for (int i = 1; i < strokeSides; i++) {
                    double angle = i * strokeStep;
                    path.lineTo((float) ((Math.cos(angle) * this.radius) + strokeCenterX), (float) ((Math.sin(angle) * this.radius) + strokeCenterY));
                }
                path.close();
                canvas.drawPath(path, this.paint);
            }
            canvas.restore();
        }
    }

}
