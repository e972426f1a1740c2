/*
 * Holds one image element of a stamp as Gson reads it from JSON, with the bitmap carried as a
 * String. Fields are bound by their SerializedName keys, stay 0 or null when a key is absent, and
 * are read only through getters; equals, hashCode and toString cover all nine fields.
 */
package com.ixnetro.signaturemakerpros.stamp;


import kotlin.jvm.internal.Intrinsics;
import app.stamp.style.ShadowStyle;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class SerializableStampImage {
    @SerializedName("alpha")
    private float alpha;
    @SerializedName("bitmap")
    private String bitmap;
    @SerializedName("color")
    private int color;
    @SerializedName("height")
    private float height;
    @SerializedName("name")
    private String name;
    @SerializedName("position")
    private Map<String, Float> position;
    @SerializedName("rotation")
    private float rotation;
    @SerializedName("shadow")
    private ShadowStyle shadow;
    @SerializedName("width")
    private float width;

    public final float getAlpha() {
        return this.alpha;
    }

    public final String getBitmap() {
        return this.bitmap;
    }

    public final int getColor() {
        return this.color;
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

    public final float getWidth() {
        return this.width;
    }

    public final int hashCode() {
        // As in the other stamp classes, position must be non-null here, while a null name hashes
        // as 0.
        int combine = (this.position.hashCode() * 31 + java.util.Objects.hashCode(this.name)) * 31;
        
        // bitmap is hashed null-safely, but shadow is dereferenced and added last without a
        // multiply, so a null shadow throws NullPointerException and images differing only in
        // shadow differ in hash by exactly the difference of their shadow hash codes.
        return this.shadow.hashCode() + (((((((combine + this.color) * 31) + Float.hashCode(this.width)) * 31 + Float.hashCode(this.height)) * 31 + Float.hashCode(this.rotation)) * 31 + java.util.Objects.hashCode(this.bitmap)) * 31 + Float.hashCode(this.alpha)) * 31
                ;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SerializableStampImage)) {
            return false;
        }
        SerializableStampImage serializableStampImage = (SerializableStampImage) o;
        // Evaluated left to right and stops at the first mismatch, so the bitmap strings are
        // compared only after position, name, color, width, height and rotation already match;
        // float fields use Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
        return Intrinsics.areEqual(this.position, serializableStampImage.position) && 
        Intrinsics.areEqual(this.name, serializableStampImage.name) && this.color == serializableStampImage.color && 
                Float.compare(this.width, serializableStampImage.width) == 0 && 
                Float.compare(this.height, serializableStampImage.height) == 0 && 
                Float.compare(this.rotation, serializableStampImage.rotation) == 0 && 
                Intrinsics.areEqual(this.bitmap, serializableStampImage.bitmap) && 
                Float.compare(this.alpha, serializableStampImage.alpha) == 0 && 
                Intrinsics.areEqual(this.shadow, serializableStampImage.shadow);
    }

    public final String toString() {
        Map<String, Float> position = this.position;
        String name = this.name;
        int color = this.color;
        float width = this.width;
        float height = this.height;
        float rotation = this.rotation;
        String bitmap = this.bitmap;
        float alpha = this.alpha;
        ShadowStyle shadow = this.shadow;
        StringBuilder sb = new StringBuilder("SerializableStampImage(position=");
        sb.append(position);
        sb.append(", name=");
        sb.append(name);
        sb.append(", color=");
        sb.append(color);
        sb.append(", width=");
        sb.append(width);
        sb.append(", height=");
        sb.append(height).append(", rotation=").append(rotation).append(", bitmap=");
        // The whole bitmap string is appended, so the output grows with its length.
        sb.append(bitmap);
        sb.append(", alpha=");
        sb.append(alpha);
        sb.append(", shadow=");
        sb.append(shadow);
        sb.append(")");
        return sb.toString();
    }
}
