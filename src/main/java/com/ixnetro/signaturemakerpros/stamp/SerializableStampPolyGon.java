/*
 * Holds one polygon element of a stamp as Gson reads it from JSON, including a side count, two
 * radius values, a rotation and a type string next to the fill, stroke, alpha and shadow settings.
 * Each field takes the value under its SerializedName key, stays 0, false or null if the key is
 * absent, and is read only through getters. equals, hashCode and toString cover all sixteen fields
 * in one shared order.
 */
package com.ixnetro.signaturemakerpros.stamp;


import kotlin.jvm.internal.Intrinsics;
import app.stamp.style.ShadowStyle;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class SerializableStampPolyGon {
    @SerializedName("alpha")
    private float alpha;
    @SerializedName("color")
    private int color;
    @SerializedName("isFilled")
    private boolean isFilled;
    /**
     * Unlike the circle class, which reads isStokeDotted, this class reads the key spelled
     * isStrokeDotted.
     */
    @SerializedName("isStrokeDotted")
    private boolean isStrokeDotted;
    @SerializedName("name")
    private String name;
    @SerializedName("position")
    private Map<String, Float> position;
    @SerializedName("radius")
    private float radius;
    @SerializedName("radius1")
    private float radius1;
    @SerializedName("rotation")
    private float rotation;
    @SerializedName("shadow")
    private ShadowStyle shadow;
    /**
     * An int taken straight from JSON with no range check in this class; a missing key leaves 0.
     */
    @SerializedName("sides")
    private int sides;
    @SerializedName("strokeColor")
    private int strokeColor;
    @SerializedName("strokeDotted")
    private float strokeDotted;
    @SerializedName("strokeDottedSpace")
    private float strokeDottedSpace;
    @SerializedName("strokeWidth")
    private float strokeWidth;
    /**
     * A null type, from a missing key, passes equals and toString but makes hashCode throw
     * NullPointerException.
     */
    @SerializedName("type")
    private String type;

    public final float getAlpha() {
        return this.alpha;
    }

    public final int getColor() {
        return this.color;
    }

    public final String getName() {
        return this.name;
    }

    public final Map<String, Float> getPosition() {
        return this.position;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final float getRadius1() {
        return this.radius1;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final ShadowStyle getShadow() {
        return this.shadow;
    }

    public final int getSides() {
        return this.sides;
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
        float radius = this.radius;
        float strokeWidth = this.strokeWidth;
        int sides = this.sides;
        float radius1 = this.radius1;
        float strokeDotted = this.strokeDotted;
        float strokeDottedSpace = this.strokeDottedSpace;
        boolean isFilled = this.isFilled;
        boolean isStrokeDotted = this.isStrokeDotted;
        float alpha = this.alpha;
        ShadowStyle shadow = this.shadow;
        float rotation = this.rotation;
        String type = this.type;
        // shadow prints through its own toString, and a null name, shadow or type prints as the
        // text null.
        StringBuilder sb = new StringBuilder("SerializableStampPolyGon(position=");
        sb.append(position);
        sb.append(", name=");
        sb.append(name);
        sb.append(", color=");
        sb.append(color).append(", strokeColor=").append(strokeColor).append(", radius=");
        sb.append(radius);
        sb.append(", strokeWidth=");
        sb.append(strokeWidth);
        sb.append(", sides=");
        sb.append(sides);
        sb.append(", radius1=");
        sb.append(radius1);
        sb.append(", strokeDotted=");
        sb.append(strokeDotted).append(", strokeDottedSpace=").append(strokeDottedSpace).append(", isFilled=");
        sb.append(isFilled);
        sb.append(", isStrokeDotted=");
        sb.append(isStrokeDotted);
        sb.append(", alpha=");
        sb.append(alpha);
        sb.append(", shadow=");
        sb.append(shadow);
        sb.append(", rotation=");
        sb.append(rotation);
        sb.append(", type=");
        sb.append(type);
        sb.append(")");
        return sb.toString();
    }

    public final int hashCode() {
        // Same start as the other stamp classes: position must be non-null, and a null name hashes
        // as 0.
        int combine = (this.position.hashCode() * 31 + java.util.Objects.hashCode(this.name)) * 31;
        // sides enters the hash as a plain int, booleans as 1231 or 1237, and floats through
        // Float.hashCode; shadow and rotation join after alpha, and type.hashCode() is added last
        // without a multiply. So shadow and type must both be non-null, and two polygons differing
        // only in type differ in hash by exactly the difference of their type hash codes.
        return this.type.hashCode() + (((this.shadow.hashCode() + ((((((((((((((((combine + this.color) * 31) + this.strokeColor) * 31) + Float.hashCode(this.radius)) * 31 + Float.hashCode(this.strokeWidth)) * 31 + this.sides) * 31) + Float.hashCode(this.radius1)) * 31 + Float.hashCode(this.strokeDotted)) * 31 + Float.hashCode(this.strokeDottedSpace)) * 31 + (this.isFilled ? 1231 : 1237)) * 31) + (this.isStrokeDotted ? 1231 : 1237)) * 31) + Float.hashCode(this.alpha)) * 31) * 31) + Float.hashCode(this.rotation)) * 31;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SerializableStampPolyGon)) {
            return false;
        }
        SerializableStampPolyGon serializableStampPolyGon = (SerializableStampPolyGon) o;
        // Evaluated left to right and stops at the first mismatch; position, name, shadow and type
        // go through the null-safe Intrinsics.areEqual, and Float.compare makes NaN equal NaN
        // while 0.0f and -0.0f differ, in line with Float.hashCode.
        return Intrinsics.areEqual(this.position, serializableStampPolyGon.position) && Intrinsics.areEqual(this.name, serializableStampPolyGon.name) && this.color == serializableStampPolyGon.color && this.strokeColor == serializableStampPolyGon.strokeColor && Float.compare(this.radius, serializableStampPolyGon.radius) == 0 && Float.compare(this.strokeWidth, serializableStampPolyGon.strokeWidth) == 0 && this.sides == serializableStampPolyGon.sides && Float.compare(this.radius1, serializableStampPolyGon.radius1) == 0 && Float.compare(this.strokeDotted, serializableStampPolyGon.strokeDotted) == 0 && Float.compare(this.strokeDottedSpace, serializableStampPolyGon.strokeDottedSpace) == 0 && this.isFilled == serializableStampPolyGon.isFilled && this.isStrokeDotted == serializableStampPolyGon.isStrokeDotted && Float.compare(this.alpha, serializableStampPolyGon.alpha) == 0 && Intrinsics.areEqual(this.shadow, serializableStampPolyGon.shadow) && Float.compare(this.rotation, serializableStampPolyGon.rotation) == 0 && Intrinsics.areEqual(this.type, serializableStampPolyGon.type);
    }
}
