package com.ixnetro.signaturemakerpros.stamp;

import androidx.lifecycle.d0_2;

import kotlin.jvm.internal.Intrinsics;
import app.logging.DebugLogger;
import app.stamp.style.ShadowStyle;
import app.text.StringBuilderHelper;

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
     * The key and getter keep this exact spelling. SerializableStampPolyGon and
     * SerializableStampRectangle use "isStrokeDotted", so shared code cannot read one key for all
     * shapes.
     */
    @SerializedName("isStokeDotted")
    private boolean isStokeDotted;
    @SerializedName("name")
    private String name;
    @SerializedName("position")
    private Map<String, Float> position;
    @SerializedName("radius")
    private float radius;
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
     * Fields are listed in the same order that equals compares them.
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
        StringBuilderHelper.appendIntFields(sb, color, ", strokeColor=", strokeColor, ", radius=");
        d0_2.v(sb, radius, ", strokeWidth=", strokeWidth, ", strokeDotted=");
        d0_2.v(sb, strokeDotted, ", strokeDottedSpace=", strokeDottedSpace, ", isFilled=");
        sb.append(isFilled);
        sb.append(", isStokeDotted=");
        sb.append(isStokeDotted);
        sb.append(", alpha=");
        sb.append(alpha);
        sb.append(", shadow=");
        sb.append(shadow);
        sb.append(", isOval=");
        return StringBuilderHelper.appendBooleanAndClose(sb, isOval, ")");
    }

    /**
     * position.hashCode() is called directly, so a circle whose JSON lacks "position" throws
     * NullPointerException here. shadow has the same requirement below.
     */
    public final int hashCode() {
        int combine = DebugLogger.combine(this.position.hashCode() * 31, 31, this.name);
        
        // Each step computes h * 31 + fieldHash. 1231 and 1237 are Boolean.hashCode for true and
        // false, so h = 10 followed by true gives (10 + 1231) * 31 = 38471. A field added to
        // equals must be folded in here too.
        return ((this.shadow.hashCode() + d0_2.e(this.alpha, ((((d0_2.e(this.strokeDottedSpace, d0_2.e(this.strokeDotted, d0_2.e(this.strokeWidth, d0_2.e(this.radius, ((((combine + this.color) * 31) + this.strokeColor) * 31), 31), 31), 31), 31) + 
                    (this.isFilled ? 1231 : 1237)) * 
                    31) + (this.isStokeDotted ? 1231 : 1237)) * 
                    31), 31)) * 
                    31) + (this.isOval ? 1231 : 1237);
    }

    /**
     * Floats are compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
     * hashCode must treat them the same way to stay consistent.
     */
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SerializableStampCircle)) {
            return false;
        }
        SerializableStampCircle serializableStampCircle = (SerializableStampCircle) o;
        if (!RuntimeChecks.areEqual(this.position, serializableStampCircle.position)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.name, serializableStampCircle.name)) {
            return false;
        }
        if (this.color != serializableStampCircle.color) {
            return false;
        }
        if (this.strokeColor != serializableStampCircle.strokeColor) {
            return false;
        }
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
        if (!RuntimeChecks.areEqual(this.shadow, serializableStampCircle.shadow)) {
            return false;
        }
        return this.isOval == serializableStampCircle.isOval;
    }
}
