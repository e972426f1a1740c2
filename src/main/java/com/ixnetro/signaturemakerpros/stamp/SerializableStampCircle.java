/*
 * Holds one circle element of a stamp as Gson reads it from JSON. Each field is bound to the key
 * in its SerializedName, filled by reflection after the implicit no-argument constructor runs, and
 * exposed only through getters. Keys absent from the JSON leave the Java defaults of 0, false or
 * null. equals, hashCode and toString give the class value semantics over all thirteen fields,
 * visiting them in the same order.
 */
package com.ixnetro.signaturemakerpros.stamp;


import kotlin.jvm.internal.Intrinsics;
import app.stamp.style.ShadowStyle;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class SerializableStampCircle {
    @SerializedName("alpha")
    private float alpha;
    @SerializedName("color")
    private int color;
    @SerializedName("isFilled")
    private boolean isFilled;
    @SerializedName("isOval")
    private boolean isOval;
    /**
     * Gson matches this key exactly as spelled, so JSON carrying a differently spelled key leaves
     * the flag false.
     */
    @SerializedName("isStokeDotted")
    private boolean isStokeDotted;
    @SerializedName("name")
    private String name;
    /**
     * Left null when the JSON has no position; equals and toString accept that, but hashCode then
     * throws NullPointerException.
     */
    @SerializedName("position")
    private Map<String, Float> position;
    @SerializedName("radius")
    private float radius;
    /**
     * Same null rule as position: hashCode dereferences it directly.
     */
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

    public final boolean isFilled() {
        return this.isFilled;
    }

    public final boolean isOval() {
        return this.isOval;
    }

    public final boolean isStokeDotted() {
        return this.isStokeDotted;
    }

    /**
     * shadow and position print through their own toString, and a null name or shadow prints as
     * the text null.
     */
    public final String toString() {
        Map<String, Float> position = this.position;
        String name = this.name;
        int color = this.color;
        int strokeColor = this.strokeColor;
        float radius = this.radius;
        float strokeWidth = this.strokeWidth;
        float strokeDotted = this.strokeDotted;
        float strokeDottedSpace = this.strokeDottedSpace;
        boolean isFilled = this.isFilled;
        boolean isStokeDotted = this.isStokeDotted;
        float alpha = this.alpha;
        ShadowStyle shadow = this.shadow;
        boolean isOval = this.isOval;
        StringBuilder sb = new StringBuilder("SerializableStampCircle(position=");
        sb.append(position);
        sb.append(", name=");
        sb.append(name);
        sb.append(", color=");
        sb.append(color).append(", strokeColor=").append(strokeColor).append(", radius=");
        sb.append(radius).append(", strokeWidth=").append(strokeWidth).append(", strokeDotted=");
        sb.append(strokeDotted).append(", strokeDottedSpace=").append(strokeDottedSpace).append(", isFilled=");
        sb.append(isFilled);
        sb.append(", isStokeDotted=");
        sb.append(isStokeDotted);
        sb.append(", alpha=");
        sb.append(alpha);
        sb.append(", shadow=");
        sb.append(shadow);
        sb.append(", isOval=");
        return sb.append(isOval).append(")").toString();
    }

    public final int hashCode() {
        // position and name are folded first with the usual 31 multiplier; name goes through
        // Objects.hashCode, so a null name counts as 0.
        int combine = (this.position.hashCode() * 31 + java.util.Objects.hashCode(this.name)) * 31;
        
        // shadow is added after alpha, and isOval is added last with no further multiply, so two
        // circles that differ only in isOval have hash codes exactly 6 apart (1237 for false minus
        // 1231 for true). The booleans use the same 1231 and 1237 values as Boolean.hashCode.
        return ((this.shadow.hashCode() + (((((((((((((combine + this.color) * 31) + this.strokeColor) * 31) + Float.hashCode(this.radius)) * 31 + Float.hashCode(this.strokeWidth)) * 31 + Float.hashCode(this.strokeDotted)) * 31 + Float.hashCode(this.strokeDottedSpace)) * 31 + 
                    (this.isFilled ? 1231 : 1237)) * 
                    31) + (this.isStokeDotted ? 1231 : 1237)) * 
                    31) + Float.hashCode(this.alpha)) * 31) * 
                    31) + (this.isOval ? 1231 : 1237);
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SerializableStampCircle)) {
            return false;
        }
        SerializableStampCircle serializableStampCircle = (SerializableStampCircle) o;
        // Intrinsics.areEqual is null-safe, so two null positions or two null names compare equal
        // here.
        if (!Intrinsics.areEqual(this.position, serializableStampCircle.position)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, serializableStampCircle.name)) {
            return false;
        }
        if (this.color != serializableStampCircle.color) {
            return false;
        }
        if (this.strokeColor != serializableStampCircle.strokeColor) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
        // Float.hashCode, so equal objects still hash alike.
        if (Float.compare(this.radius, serializableStampCircle.radius) != 0) {
            return false;
        }
        if (Float.compare(this.strokeWidth, serializableStampCircle.strokeWidth) != 0) {
            return false;
        }
        if (Float.compare(this.strokeDotted, serializableStampCircle.strokeDotted) != 0) {
            return false;
        }
        if (Float.compare(this.strokeDottedSpace, serializableStampCircle.strokeDottedSpace) != 0) {
            return false;
        }
        if (this.isFilled != serializableStampCircle.isFilled) {
            return false;
        }
        if (this.isStokeDotted != serializableStampCircle.isStokeDotted) {
            return false;
        }
        if (Float.compare(this.alpha, serializableStampCircle.alpha) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shadow, serializableStampCircle.shadow)) {
            return false;
        }
        // Reached only when every earlier field already matches, so isOval alone decides the
        // result at this point.
        return this.isOval == serializableStampCircle.isOval;
    }
}
