/*
 * Models a rectangle stamp whose geometry and style are Gson-serialised fields, changed through
 * plain setters and rendered by draw onto a Canvas. The rectangle is centred on position and
 * rotated about that point. draw reuses one Paint, resetting its colour, style, dash, width, alpha
 * and shadow on each call, and draws a second outline pass in strokeColor when strokeWidth is
 * positive. clone yields an offset copy named with an incremented copy count, and equals, hashCode
 * and toString cover every serialised field but not the paint.
 */
package stamp;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;


import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.stamp.style.ShadowStyle;

public final class StampRectangle extends Stamp {
    @Expose
    @SerializedName("position")
    private PointF position;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose   @SerializedName("color")                   private int color;
    @Expose  @SerializedName("strokeColor")              private int strokeColor;
    @Expose  @SerializedName("width")                    private float width;
    @Expose  @SerializedName("height")                   private float height;
    /**
     * Degrees, passed straight to Canvas.rotate about position.
     */
    @Expose  @SerializedName("rotation")                 private float rotation;
    @Expose @SerializedName("strokeWidth")               private float strokeWidth;
    /**
     * Radius used for both the x and y corner rounding.
     */
    @Expose @SerializedName("corner")                    private float corner;
    /**
     * Dash length, with the next field as the gap length of the dotted pattern; both matter only
     * when isStokeDotted is true.
     */
    @Expose @SerializedName("strokeDotted")              private float strokeDotted;
    @Expose @SerializedName("strokeDottedSpace")         private float strokeDottedSpace;
    @Expose @SerializedName("isFilled")                  private boolean isFilled;
    @Expose @SerializedName("isStokeDotted")             private boolean isStokeDotted;
    /**
     * Opacity on Paint's 0-255 scale; draw truncates it to an int, so 127.9 becomes 127.
     */
    @Expose @SerializedName("alpha")                     private float alpha;
    @Expose                 @SerializedName("shadow")    private ShadowStyle shadow;
       /**
        * Shared by every draw call and by both passes within one; it has no Expose annotation and
        * is left out of equals and hashCode.
        */
       public final Paint paint;


    public StampRectangle(PointF position, String name, int color, int strokeColor, float width,
                          float height, float rotation, float strokeWidth, float corner,
                          float strokeDotted, float strokeDottedSpace, boolean isFilled,
                          boolean isStokeDotted, float alpha, ShadowStyle shadow) {
        super(position, name);
        this.position = position;
        this.name = name;
        this.color = color;
        this.strokeColor = strokeColor;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.strokeWidth = strokeWidth;
        this.corner = corner;
        this.strokeDotted = strokeDotted;
        this.strokeDottedSpace = strokeDottedSpace;
        this.isFilled = isFilled;
        this.isStokeDotted = isStokeDotted;
        this.alpha = alpha;
        this.shadow = shadow;
        // A fresh anti-aliased paint per instance, so a clone never shares drawing state with the
        // original.
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        this.paint = paint2;
    }

    public final void setShadow(ShadowStyle shadow) {
        this.shadow = shadow;
    }

    public final void setDotted(boolean isStokeDotted) {
        this.isStokeDotted = isStokeDotted;
    }

    public final void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public final void setStrokeDotted(float strokeDotted) {
        this.strokeDotted = strokeDotted;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public final void setWidth(float width) {
        this.width = width;
    }


    @Override
    public final float getRotation() {
        return this.rotation;
    }

    @Override
    public final int getSize() {
        // Truncates: a height of 20.9 reports a size of 20.
        return (int) this.height;
    }

    @Override
    public final PointF getPosition() {
        return this.position;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StampRectangle)) return false;
        StampRectangle stampRectangle = (StampRectangle) other;
        // Floats go through Float.compare, so two NaN values count as equal while 0.0 and -0.0 do
        // not.
        return Intrinsics.areEqual(this.position, stampRectangle.position) && Intrinsics.areEqual(this.name, stampRectangle.name) && this.color == stampRectangle.color && this.strokeColor == stampRectangle.strokeColor && Float.compare(this.width, stampRectangle.width) == 0 && Float.compare(this.height, stampRectangle.height) == 0 && Float.compare(this.rotation, stampRectangle.rotation) == 0 && Float.compare(this.strokeWidth, stampRectangle.strokeWidth) == 0 && Float.compare(this.corner, stampRectangle.corner) == 0 && Float.compare(this.strokeDotted, stampRectangle.strokeDotted) == 0 && Float.compare(this.strokeDottedSpace, stampRectangle.strokeDottedSpace) == 0 && this.isFilled == stampRectangle.isFilled && this.isStokeDotted == stampRectangle.isStokeDotted && Float.compare(this.alpha, stampRectangle.alpha) == 0 && Intrinsics.areEqual(this.shadow, stampRectangle.shadow);
    }

    @Override
    public final int getExtent() {
        // Truncated width, paired with getSize for the height.
        return (int) this.width;
    }

    @Override
    public final void setPosition(PointF pointF) {
        this.position = pointF;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final StampRectangle clone() {
        // Offsets the copy by 10 units right and down so it does not sit exactly over the
        // original; position and name must be non-null.
        PointF pointF = new PointF(this.position.x + 10, this.position.y + 10);
        String copy;
        // Naming traced: "Box" becomes "Box copy 1"; "Box copy 1" splits into "Box " and "1" and
        // becomes "Box copy 2"; "Box copy x" fails to parse and becomes "Box copy x copy 1". With
        // several markers only the first and last pieces survive, so "a copy 1 copy 2" becomes "a
        // copy 3".
        if (StringsKt.contains(this.name, "copy ", false)) {
            String firstNumber = (String) CollectionsKt.first(StringsKt.split(this.name, new String[]{"copy "}, false, 0));
            try {
                int copyNumber = Integer.parseInt((String) CollectionsKt.last(StringsKt.split(this.name, new String[]{"copy "}, false, 0))) + 1;
                copy = firstNumber + "copy " + copyNumber;
            } catch (NumberFormatException e) {
                copy = this.name.concat(" copy 1");
            }
        } else {
            copy = this.name.concat(" copy 1");
        }
        // The ShadowStyle reference is passed as is, so the copy and the original share one shadow
        // object.
        return new StampRectangle(pointF, copy, this.color, this.strokeColor, this.width, this.height, this.rotation, this.strokeWidth, this.corner, this.strokeDotted, this.strokeDottedSpace, this.isFilled, this.isStokeDotted, this.alpha, this.shadow);
    }

    @Override
    public final int hashCode() {
        // position and shadow are dereferenced directly and must be non-null, while name goes
        // through Objects.hashCode and may be null. Booleans use 1231 and 1237, as
        // Boolean.hashCode does.
        return (((((((((((((this.position.hashCode() * 31 + java.util.Objects.hashCode(this.name)) * 31 + this.color) * 31 + this.strokeColor) * 31 + Float.hashCode(this.width)) * 31 + Float.hashCode(this.height)) * 31 + Float.hashCode(this.rotation)) * 31 + Float.hashCode(this.strokeWidth)) * 31 + Float.hashCode(this.corner)) * 31 + Float.hashCode(this.strokeDotted)) * 31 + Float.hashCode(this.strokeDottedSpace)) * 31 + (this.isFilled ? 1231 : 1237)) * 31 + (this.isStokeDotted ? 1231 : 1237)) * 31 + Float.hashCode(this.alpha)) * 31 + this.shadow.hashCode();
    }

    public final void draw(Canvas canvas) {
        // visible comes from Stamp; when it is false the canvas is left untouched.
        if (this.visible) {
            int i = this.color;
            Paint paint = this.paint;
            paint.setColor(i);
            // When unfilled, this first pass already outlines the rectangle in color at
            // strokeWidth, and the later pass may draw a second outline in strokeColor over it.
            paint.setStyle(this.isFilled ? Paint.Style.FILL : Paint.Style.STROKE);
            if (this.isStokeDotted) {
                float f = this.strokeDotted;
                // With strokeDotted 8 and strokeDottedSpace 4 the pattern is {8, 4} with phase
                // 10. Round caps are set only on this branch and stay on the shared paint
                // afterwards.
                paint.setPathEffect(new DashPathEffect(new float[]{f, this.strokeDottedSpace}, 10.0f));
                paint.setStrokeCap(Paint.Cap.ROUND);
            } else {
                // A zero-length dash pattern replaces whatever dotted effect an earlier draw left
                // on the shared paint.
                paint.setPathEffect(new DashPathEffect(new float[]{0.0f, 0.0f}, 0.0f));
            }
            paint.setStrokeWidth(this.strokeWidth);
            paint.getStrokeWidth();
            // save and the matching restore confine the rotation to this stamp, so later drawing
            // on the same canvas is not rotated.
            canvas.save();
            canvas.rotate(this.rotation, this.position.x, this.position.y);
            paint.clearShadowLayer();
            // Alpha is applied after setColor because setColor also sets the paint's alpha from
            // the colour; the stroke pass repeats this order for the same reason.
            paint.setAlpha((int) this.alpha);
            PointF pointF = this.position;
            float f2 = pointF.x;
            float f3 = this.width;
            float f4 = pointF.y;
            float f5 = this.height;
            float f6 = this.corner;
            ShadowStyle shadowStyle = this.shadow;
            paint.setShadowLayer(shadowStyle.radius, shadowStyle.dx, shadowStyle.dy, shadowStyle.color);
            // Worked edges: centre (100, 50), width 40, height 20 gives left 80, right 120 and
            // vertical edges 60 and 40, with the larger y passed in the top slot.
            canvas.drawRoundRect(f2 - (f3 / 2), f4 + (f5 / 2), f2 + (f3 / 2), f4 - (f5 / 2), f6, f6, paint);
            // The outline pass runs only for a positive width; it resets the style to STROKE and
            // reapplies shadow and alpha after changing the colour.
            if (this.strokeWidth > 0.0f) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(this.strokeColor);
                ShadowStyle shadowStyle2 = this.shadow;
                paint.setShadowLayer(shadowStyle2.radius, shadowStyle2.dx, shadowStyle2.dy, shadowStyle2.color);
                paint.setAlpha((int) this.alpha);
                PointF pointF2 = this.position;
                float f7 = pointF2.x;
                float f8 = this.width;
                float f9 = pointF2.y;
                float f10 = this.height;
                float f11 = this.corner;
                canvas.drawRoundRect(f7 - (f8 / 2), f9 + (f10 / 2), f7 + (f8 / 2), f9 - (f10 / 2), f11, f11, paint);
            }
            canvas.restore();
        }
    }

    public final float getAlpha() {
        return this.alpha;
    }

    public final int getColor() {
        return this.color;
    }

    public final float getCorner() {
        return this.corner;
    }

    public final float getHeight() {
        return this.height;
    }

    /**
     * Same value as getRotation, exposed without the override.
     */
    public final float getRotationValue() {
        return this.rotation;
    }

    public final ShadowStyle getShadow() {
        return this.shadow;
    }

    public final int getStrokeColor() {
        return this.strokeColor;
    }

    public final float getStrokeDotted() {
        return this.strokeDotted;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final float getWidth() {
        return this.width;
    }

    public final boolean isFilled() {
        return this.isFilled;
    }

    @Override
    public final String toString() {
        PointF pointF = this.position;
        String str = this.name;
        int i = this.color;
        int i2 = this.strokeColor;
        float f = this.width;
        float f2 = this.height;
        float f3 = this.rotation;
        float f4 = this.strokeWidth;
        float f5 = this.corner;
        float f6 = this.strokeDotted;
        float f7 = this.strokeDottedSpace;
        boolean z = this.isFilled;
        boolean z2 = this.isStokeDotted;
        float f8 = this.alpha;
        ShadowStyle shadowStyle = this.shadow;
        StringBuilder sb = new StringBuilder("StampRectangle(position=");
        sb.append(pointF);
        sb.append(", name=");
        sb.append(str);
        sb.append(", color=");
        sb.append(i).append(", strokeColor=").append(i2).append(", width=");
        sb.append(f).append(", height=").append(f2).append(", rotation=");
        sb.append(f3).append(", strokeWidth=").append(f4).append(", corner=");
        sb.append(f5).append(", strokeDotted=").append(f6).append(", strokeDottedSpace=");
        sb.append(f7);
        sb.append(", isFilled=");
        sb.append(z);
        sb.append(", isStokeDotted=");
        sb.append(z2);
        sb.append(", alpha=");
        sb.append(f8);
        sb.append(", shadow=");
        sb.append(shadowStyle);
        sb.append(")");
        return sb.toString();
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public final void setColor(int i) {
        this.color = i;
    }

    public final void setCorner(float corner) {
        this.corner = corner;
    }

    /**
     * Only ever sets isFilled to true; a false value comes only through the constructor.
     */
    public final void setFilled() {
        this.isFilled = true;
    }

    public final void setHeight(float height) {
        this.height = height;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }


}
