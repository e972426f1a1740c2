package com.ixnetro.signaturemakerpros.stamp;

import androidx.lifecycle.d0_2;

import kotlin.jvm.internal.Intrinsics;
import app.logging.DebugLogger;
import app.stamp.style.ShadowStyle;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Image element mapped by Gson. The picture itself is held as the String field bitmap.
 */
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

    /**
     * Requires non-null position and shadow, which are dereferenced directly.
     */
    public final int hashCode() {
        int combine = DebugLogger.combine(this.position.hashCode() * 31, 31, this.name);
        
        // Fields are folded in the order position, name, color, width, height, rotation, bitmap,
        // alpha. shadow's hash is added last, with no further multiply by 31.
        return this.shadow.hashCode() + d0_2.e(this.alpha, 
                DebugLogger.combine(
                    d0_2.e(
                        this.rotation, 
                        d0_2.e(
                            this.height, 
                            d0_2.e(this.width, 
                                        ((combine + this.color) * 31), 
                                        31), 
                            31), 
                        31), 
                        31, this.bitmap), 
                31)
                ;
    }

    /**
     * Float fields use Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
     */
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SerializableStampImage)) {
            return false;
        }
        SerializableStampImage serializableStampImage = (SerializableStampImage) o;
        // bitmap is compared by string content, so two images are equal only when their stored
        // strings match exactly. Any field added here must also go into hashCode.
        return RuntimeChecks.areEqual(this.position, serializableStampImage.position) && 
        RuntimeChecks.areEqual(this.name, serializableStampImage.name) && this.color == serializableStampImage.color && 
                Float.compare(this.width, serializableStampImage.width) == 0 && 
                Float.compare(this.height, serializableStampImage.height) == 0 && 
                Float.compare(this.rotation, serializableStampImage.rotation) == 0 && 
                RuntimeChecks.areEqual(this.bitmap, serializableStampImage.bitmap) && 
                Float.compare(this.alpha, serializableStampImage.alpha) == 0 && 
                RuntimeChecks.areEqual(this.shadow, serializableStampImage.shadow);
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
        d0_2.v(sb, height, ", rotation=", rotation, ", bitmap=");
        sb.append(bitmap);
        sb.append(", alpha=");
        sb.append(alpha);
        sb.append(", shadow=");
        sb.append(shadow);
        sb.append(")");
        return sb.toString();
    }
}
