/*
 * Holds one stamp text element's settings as a Gson-mapped object, with each field bound to a JSON
 * key by @SerializedName. The class exposes only getters and has no setters or explicit
 * constructor, so its fields keep their defaults unless set by reflection such as Gson's. equals,
 * hashCode and toString cover all twenty-one fields in the same order. Floats are matched by bit
 * pattern, so equal objects always hash alike.
 */
package com.ixnetro.signaturemakerpros.stamp;



import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


import app.stamp.style.ShadowStyle;

import java.util.Map;

public final class SerializableStampText {

    /**
     * Each annotation value repeats its field name, so the JSON keys stay fixed even if a field is
     * renamed in code.
     */
    @SerializedName("text")
    private String text;
    /**
     * Float values keyed by string, with the keys set by the data rather than by this class.
     * equals and hashCode rely on the map's own equals and hashCode.
     */
    @SerializedName("position")
    private Map<String, Float> position;
    @SerializedName("color")
    private int color;
    @SerializedName("size")
    private float size;
    @SerializedName("isRounded")
    private boolean isRounded;
    @SerializedName("rotation")
    private float rotation;
    @SerializedName("radius")
    private float radius;
    @SerializedName("arc")
    private float arc;
    @SerializedName("spacing")
    private float spacing;
    @SerializedName("isBold")
    private boolean isBold;
    @SerializedName("isItalic")
    private boolean isItalic;
    @SerializedName("isUnderline")
    private boolean isUnderline;
    @SerializedName("isStrikeThrough")
    private boolean isStrikeThrough;
    /**
     * Nested object whose own equals and hashCode decide whether two texts match and how they
     * hash.
     */
    @SerializedName("shadow")
    private ShadowStyle shadow;
    @SerializedName("strokeWidth")
    private float strokeWidth;
    @SerializedName("strokeColor")
    private int strokeColor;
    /**
     * This is one of the two String fields that hashCode reads through Objects.hashCode, so it may
     * be null, which hashes to 0; alignment is the other.
     */
    @SerializedName("fontFamilyName")
    private String fontFamilyName;
    @SerializedName("fontStyle")
    private int fontStyle;
    @SerializedName("alignment")
    private String alignment;
    @SerializedName("isBottomCurve")
    private boolean isBottomCurve;
    @SerializedName("type")
    private String type;

    public final String getAlignment() {
        return this.alignment;
    }

    public final float getArc() {
        return this.arc;
    }

    public final int getColor() {
        return this.color;
    }

    public final String getFontFamilyName() {
        return this.fontFamilyName;
    }

    public final int getFontStyle() {
        return this.fontStyle;
    }

    /**
     * Returns the stored map itself under a raw Map type, so a caller's changes to it also change
     * this object's equality and hash.
     */
    public final Map getPosition() {
        return this.position;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final ShadowStyle getShadow() {
        return this.shadow;
    }

    public final float getSize() {
        return this.size;
    }

    public final float getSpacing() {
        return this.spacing;
    }

    public final int getStrokeColor() {
        return this.strokeColor;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final String getText() {
        return this.text;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Folds the fields in declaration order with the step h = h * 31 + fieldHash, starting from
     * text.hashCode(), and int overflow simply wraps. For example, if text hashes to 1 and
     * position to 2, textHash is 31 and the next step gives (2 + 31) * 31 + color = 1023 + color.
     * text, position, shadow and type are dereferenced directly, so a null in any of them throws
     * NullPointerException.
     */
    public final int hashCode() {
        int textHash = this.text.hashCode() * 31;
        int colorHash = ((this.position.hashCode() + textHash) * 31 + this.color) * 31;
        // Booleans add 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        int roundedHash = ((colorHash + Float.hashCode(this.size)) * 31 + (this.isRounded ? 1231 : 1237)) * 31;
        // Float.hashCode works from the float's bit pattern, which agrees with the Float.compare
        // checks in equals.
        int rotationHash = (roundedHash + Float.hashCode(this.rotation)) * 31;
        int radiusHash = (rotationHash + Float.hashCode(this.radius)) * 31;
        int arcHash = (radiusHash + Float.hashCode(this.arc)) * 31;
        int styleHash = (((((arcHash + Float.hashCode(this.spacing)) * 31 + (this.isBold ? 1231 : 1237)) * 31
                + (this.isItalic ? 1231 : 1237)) * 31 + (this.isUnderline ? 1231 : 1237)) * 31
                + (this.isStrikeThrough ? 1231 : 1237)) * 31;
        int shadowHash = (this.shadow.hashCode() + styleHash) * 31;
        int fontHash = ((((((shadowHash + Float.hashCode(this.strokeWidth)) * 31 + this.strokeColor) * 31 + java.util.Objects.hashCode(this.fontFamilyName)) * 31 + this.fontStyle) * 31 + java.util.Objects.hashCode(this.alignment)) * 31
                + (this.isBottomCurve ? 1231 : 1237)) * 31;
        // type is added last without a further multiply, which closes the chain.
        return this.type.hashCode() + fontHash;
    }

    public final boolean isBold() {
        return this.isBold;
    }

    public final boolean isBottomCurve() {
        return this.isBottomCurve;
    }

    public final boolean isItalic() {
        return this.isItalic;
    }

    public final boolean isRounded() {
        return this.isRounded;
    }

    public final boolean isStrikeThrough() {
        return this.isStrikeThrough;
    }

    /**
     * Produces SerializableStampText(text=..., position=..., ..., type=...) with fields in
     * declaration order. Null references print as null, and position prints through the map's
     * toString.
     */
    public final String toString() {
        String text = this.text;
        Map<String, Float> position = this.position;
        int color = this.color;
        float size = this.size;
        boolean isRounded = this.isRounded;
        float rotation = this.rotation;
        float radius = this.radius;
        float arc = this.arc;
        float spacing = this.spacing;
        boolean isBold = this.isBold;
        boolean isItalic = this.isItalic;
        boolean isUnderline = this.isUnderline;
        boolean isStrikeThrough = this.isStrikeThrough;
        ShadowStyle shadowStyle = this.shadow;
        float strokeWidth = this.strokeWidth;
        int strokeColor = this.strokeColor;
        String fontFamilyName = this.fontFamilyName;
        int fontStyle = this.fontStyle;
        String alignment = this.alignment;
        boolean isBottomCurve = this.isBottomCurve;
        String type = this.type;
        StringBuilder sb = new StringBuilder("SerializableStampText(text=");
        sb.append(text);
        sb.append(", position=");
        sb.append(position);
        sb.append(", color=");
        sb.append(color);
        sb.append(", size=");
        sb.append(size);
        sb.append(", isRounded=");
        sb.append(isRounded);
        sb.append(", rotation=");
        sb.append(rotation);
        sb.append(", radius=");
        sb.append(radius).append(", arc=").append(arc).append(", spacing=");
        sb.append(spacing);
        sb.append(", isBold=");
        sb.append(isBold);
        sb.append(", isItalic=");
        sb.append(isItalic);
        sb.append(", isUnderline=");
        sb.append(isUnderline);
        sb.append(", isStrikeThrough=");
        sb.append(isStrikeThrough);
        sb.append(", shadow=");
        sb.append(shadowStyle);
        sb.append(", strokeWidth=");
        sb.append(strokeWidth);
        sb.append(", strokeColor=");
        sb.append(strokeColor);
        sb.append(", fontFamilyName=");
        sb.append(fontFamilyName);
        sb.append(", fontStyle=");
        sb.append(fontStyle);
        sb.append(", alignment=");
        sb.append(alignment);
        sb.append(", isBottomCurve=");
        sb.append(isBottomCurve);
        sb.append(", type=");
        return sb.append(type).append(")").toString();
    }

    public final boolean isUnderline() {
        return this.isUnderline;
    }

    /**
     * Compares the fields in declaration order and returns false at the first difference. A null
     * or other-typed argument fails the instanceof test.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SerializableStampText)) {
            return false;
        }
        SerializableStampText serializableStampText = (SerializableStampText) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the first
        // value.
        if (!Intrinsics.areEqual(this.text, serializableStampText.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.position, serializableStampText.position)) {
            return false;
        }
        if (this.color != serializableStampText.color) {
            return false;
        }
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f.
        if (Float.compare(this.size, serializableStampText.size) != 0) {
            return false;
        }
        if (this.isRounded != serializableStampText.isRounded) {
            return false;
        }
        if (Float.compare(this.rotation, serializableStampText.rotation) != 0) {
            return false;
        }
        if (Float.compare(this.radius, serializableStampText.radius) != 0) {
            return false;
        }
        if (Float.compare(this.arc, serializableStampText.arc) != 0) {
            return false;
        }
        if (Float.compare(this.spacing, serializableStampText.spacing) != 0) {
            return false;
        }
        if (this.isBold != serializableStampText.isBold) {
            return false;
        }
        if (this.isItalic != serializableStampText.isItalic) {
            return false;
        }
        if (this.isUnderline != serializableStampText.isUnderline) {
            return false;
        }
        if (this.isStrikeThrough != serializableStampText.isStrikeThrough) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shadow, serializableStampText.shadow)) {
            return false;
        }
        if (Float.compare(this.strokeWidth, serializableStampText.strokeWidth) != 0) {
            return false;
        }
        if (this.strokeColor != serializableStampText.strokeColor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fontFamilyName, serializableStampText.fontFamilyName)) {
            return false;
        }
        if (this.fontStyle != serializableStampText.fontStyle) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alignment, serializableStampText.alignment)) {
            return false;
        }
        if (this.isBottomCurve != serializableStampText.isBottomCurve) {
            return false;
        }
        return Intrinsics.areEqual(this.type, serializableStampText.type);
    }
}
