/*
 * Bitmap stamp with color, width, height, rotation, alpha and shadow settings and an anti-aliased
 * Paint. Like StampCircle, it keeps its own position and name, clones itself offset by 10 with a
 * numbered copy name, and includes every constructor value in equals and hashCode, here including
 * the bitmap but not the Paint.
 */
package stamp;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;

import app.stamp.style.ShadowStyle;

public final class StampImage extends Stamp {
    /**
     * Separate from Stamp's private position; getPosition and setPosition use only this field.
     */
    public PointF position;
    public final String name;
    public int color;
    public float width;
    public float height;
    public float rotation;
    public final Bitmap bitmap;
    public float alpha;
    public ShadowStyle shadow;
    public final Paint paint;

    public StampImage(PointF position, String name, int color, float width, float height, float rotation, Bitmap bitmap, float alpha) {
        // Supplies a new ShadowStyle, so each image built this way starts with its own shadow
        // object.
        this(position, name, color, width, height, rotation, bitmap, alpha, new ShadowStyle());
    }

    public StampImage(PointF position, String name, int color, float width, float height, float rotation, Bitmap bitmap, float alpha, ShadowStyle shadow) {
        super(position, name);
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(shadow, "shadow");
        this.position = position;
        this.name = name;
        this.color = color;
        this.width = width;
        this.height = height;
        this.rotation = rotation;

        this.bitmap = bitmap;
        this.alpha = alpha;
        this.shadow = shadow;
        // Created per instance and left out of equals, hashCode and toString; the clone gets a new
        // one.
        Paint newPaint = new Paint();
        newPaint.setAntiAlias(true);
        this.paint = newPaint;
    }

    @Override
    public float getRotation() {
        return this.rotation;
    }

    @Override
    public int getSize() {
        // Twice the width, truncated: a width of 40.6 gives 81.2, returned as 81. Height plays no
        // part.
        return (int) (2 * this.width);
    }

    @Override
    public PointF getPosition() {
        return this.position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof StampImage)) {
            return false;
        } else {
            StampImage other = (StampImage) o;
            if (!Intrinsics.areEqual(this.position, other.position)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (this.color != other.color) {
                return false;
            } else if (Float.compare(this.width, other.width) != 0) {
                return false;
            } else if (Float.compare(this.height, other.height) != 0) {
                return false;
            } else if (Float.compare(this.rotation, other.rotation) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.bitmap, other.bitmap)) {
                return false;
            } else if (Float.compare(this.alpha, other.alpha) != 0) {
                return false;
            } else {
                return Intrinsics.areEqual(this.shadow, other.shadow);
            }
        }
    }

    @Override
    public int getExtent() {
        // Same value as getSize; height is ignored here too.
        return (int) (2 * this.width);
    }

    @Override
    public void setPosition(PointF position) {
        Intrinsics.checkNotNullParameter(position, "<set-?>");
        this.position = position;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public StampImage clone() {
        float offset = 10;
        PointF current = this.position;
        PointF copyPosition = new PointF(current.x + offset, current.y + offset);
        String copyName;
        // "name copy N" becomes "name copy N+1"
        if (StringsKt.contains(this.name, "copy ", false)) {
            // Segment before the first "copy ", with its trailing space, so joining it to "copy "
            // keeps single spacing.
            Object baseName = CollectionsKt.first(StringsKt.split(this.name, new String[]{"copy "}, false, 0));
            // If the text taken after "copy " is not an integer, the name gets " copy 1" appended.
            Integer lastNumber = StringsKt.toIntOrNull((String) CollectionsKt.last(StringsKt.split(this.name, new String[]{"copy "}, false, 0)));
            // toIntOrNull returns null instead of throwing, so "Logo copy x" becomes "Logo copy x
            // copy 1", matching StampCircle's catch branch.
            if (lastNumber == null) {
                copyName = this.name + " copy 1";
            } else {
                // For "Logo copy 9" the segments are "Logo " and "9", giving "Logo copy 10".
                copyName = baseName + "copy " + (lastNumber + 1);
            }
        } else {
            copyName = this.name + " copy 1";
        }

        // The copy is moved by 10 in x and y and shares the same bitmap and ShadowStyle.
        return new StampImage(copyPosition, copyName, this.color, this.width, this.height, this.rotation, this.bitmap, this.alpha, this.shadow);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, with multiplier 31. Because the bitmap
        // hash is folded in, images that are equal must have equal bitmaps.
        int result = this.position.hashCode();
        int part = this.name.hashCode();
        result = result * 31 + part;
        part = this.color;
        result = (result * 31 + part) * 31;
        part = Float.hashCode(this.width);
        result = (result + part) * 31;
        part = Float.hashCode(this.height);
        result = (result + part) * 31;
        part = Float.hashCode(this.rotation);
        // part briefly holds the running total before the bitmap hash is folded in.
        part = result + part;
        result = this.bitmap.hashCode();
        result = (part * 31 + result) * 31;
        part = Float.hashCode(this.alpha);
        result = (result + part) * 31;
        result = this.shadow.hashCode() + result;
        return result;
    }

    /**
     * The bitmap is printed through its own toString, which describes the object rather than its
     * pixels.
     */
    @Override
    public String toString() {
        PointF position = this.position;
        String name = this.name;
        int color = this.color;
        float width = this.width;
        float height = this.height;
        float rotation = this.rotation;
        float alpha = this.alpha;
        ShadowStyle shadow = this.shadow;
        StringBuilder builder = new StringBuilder("StampImage(position=");
        builder.append(position);
        builder.append(", name=");
        builder.append(name);
        builder.append(", color=");
        builder.append(color);
        builder.append(", width=");
        builder.append(width);
        builder.append(", height=");
        builder.append(height);
        builder.append(", rotation=");
        builder.append(rotation);
        builder.append(", bitmap=");
        builder.append(this.bitmap);
        builder.append(", alpha=");
        builder.append(alpha);
        builder.append(", shadow=");
        builder.append(shadow);
        builder.append(")");
        return builder.toString();
    }
}
