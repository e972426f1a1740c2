/*
 * Holds one rectangle element of a stamp as Gson reads it from JSON, with width, height, corner,
 * rotation and a type string next to the fill, stroke, alpha and shadow settings. Each field takes
 * the value under its SerializedName key, stays 0, false or null when the key is absent, and is
 * read only through getters. equals, hashCode and toString cover all sixteen fields in one shared
 * order.
 */
package com.ixnetro.signaturemakerpros.stamp;


import kotlin.jvm.internal.Intrinsics;
import app.stamp.style.ShadowStyle;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class SerializableStampRectangle {
    @SerializedName("alpha")
    private float alpha;
    @SerializedName("color")
    private int color;
    @SerializedName("corner")
    private float corner;
    @SerializedName("height")
    private float height;
    @SerializedName("isFilled")
    private boolean isFilled;
    /**
     * Same key spelling as the polygon class, not the circle's isStokeDotted.
     */
    @SerializedName("isStrokeDotted")
    private boolean isStrokeDotted;
    @SerializedName("name")
    private String name;
    @SerializedName("position")
    private Map<String, Float> position;
    @SerializedName("rotation")
    private float rotation;
    @SerializedName("shadow")
    private ShadowStyle shadow;
    @SerializedName("strokeColor")
    private int strokeColor;
    @SerializedName("strokeDotted")
    private float strokeDotted;
    @SerializedName("strokeDottedSpace")
    private float strokeDottedSpace;
    @SerializedName("strokeWidth")
    private float strokeWidth;
    /**
     * A null type passes equals and toString but makes hashCode throw NullPointerException.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("width")
    private float width;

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

    public final String getName() {
        return this.name;
    }

    public final Map<String, Float> getPosition() {
        return this.position;
    }

    public final float getRotation() {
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

    public final float getStrokeDottedSpace() {
        return this.strokeDottedSpace;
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

    public final boolean isStrokeDotted() {
        return this.isStrokeDotted;
    }

    public final String toString() {
        Map<String, Float> position = this.position;
        String name = this.name;
        int color = this.color;
        int strokeColor = this.strokeColor;
        float width = this.width;
        float height = this.height;
        float rotation = this.rotation;
        float strokeWidth = this.strokeWidth;
        float corner = this.corner;
        float strokeDotted = this.strokeDotted;
        float strokeDottedSpace = this.strokeDottedSpace;
        boolean isFilled = this.isFilled;
        boolean isStrokeDotted = this.isStrokeDotted;
        float alpha = this.alpha;
        ShadowStyle shadow = this.shadow;
        String type = this.type;
        // shadow prints through its own toString, and a null name, shadow or type prints as the
        // text null.
        StringBuilder sb = new StringBuilder("SerializableStampRectangle(position=");
        sb.append(position);
        sb.append(", name=");
        sb.append(name);
        sb.append(", color=");
        sb.append(color).append(", strokeColor=").append(strokeColor).append(", width=");
        sb.append(width).append(", height=").append(height).append(", rotation=");
        sb.append(rotation).append(", strokeWidth=").append(strokeWidth).append(", corner=");
        sb.append(corner).append(", strokeDotted=").append(strokeDotted).append(", strokeDottedSpace=");
        sb.append(strokeDottedSpace);
        sb.append(", isFilled=");
        sb.append(isFilled);
        sb.append(", isStrokeDotted=");
        sb.append(isStrokeDotted);
        sb.append(", alpha=");
        sb.append(alpha);
        sb.append(", shadow=");
        sb.append(shadow);
        sb.append(", type=");
        sb.append(type);
        sb.append(")");
        return sb.toString();
    }

    public final int hashCode() {
        // position must be non-null; a null name hashes as 0 through Objects.hashCode.
        int combine = (this.position.hashCode() * 31 + java.util.Objects.hashCode(this.name)) * 31;
        // Unlike the polygon hash, rotation is folded in early, right after height, and shadow's
        // group is multiplied by 31 before type.hashCode() is added unmultiplied. So a null shadow
        // or type throws, and rectangles differing only in type differ in hash by exactly the
        // difference of their type hash codes.
        return this.type.hashCode() + ((this.shadow.hashCode() + ((((((((((((((((combine + this.color) * 31) + this.strokeColor) * 31) + Float.hashCode(this.width)) * 31 + Float.hashCode(this.height)) * 31 + Float.hashCode(this.rotation)) * 31 + Float.hashCode(this.strokeWidth)) * 31 + Float.hashCode(this.corner)) * 31 + Float.hashCode(this.strokeDotted)) * 31 + Float.hashCode(this.strokeDottedSpace)) * 31 + (this.isFilled ? 1231 : 1237)) * 31) + (this.isStrokeDotted ? 1231 : 1237)) * 31) + Float.hashCode(this.alpha)) * 31) * 31);
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SerializableStampRectangle)) {
            return false;
        }
        SerializableStampRectangle serializableStampRectangle = (SerializableStampRectangle) o;
        // Evaluated left to right and stops at the first mismatch; the map, string and shadow
        // fields go through the null-safe Intrinsics.areEqual, and Float.compare makes NaN equal
        // NaN while 0.0f and -0.0f differ, consistent with Float.hashCode.
        return Intrinsics.areEqual(this.position, serializableStampRectangle.position) && Intrinsics.areEqual(this.name, serializableStampRectangle.name) && this.color == serializableStampRectangle.color && this.strokeColor == serializableStampRectangle.strokeColor && Float.compare(this.width, serializableStampRectangle.width) == 0 && Float.compare(this.height, serializableStampRectangle.height) == 0 && Float.compare(this.rotation, serializableStampRectangle.rotation) == 0 && Float.compare(this.strokeWidth, serializableStampRectangle.strokeWidth) == 0 && Float.compare(this.corner, serializableStampRectangle.corner) == 0 && Float.compare(this.strokeDotted, serializableStampRectangle.strokeDotted) == 0 && Float.compare(this.strokeDottedSpace, serializableStampRectangle.strokeDottedSpace) == 0 && this.isFilled == serializableStampRectangle.isFilled && this.isStrokeDotted == serializableStampRectangle.isStrokeDotted && Float.compare(this.alpha, serializableStampRectangle.alpha) == 0 && Intrinsics.areEqual(this.shadow, serializableStampRectangle.shadow) && Intrinsics.areEqual(this.type, serializableStampRectangle.type);
    }
}
