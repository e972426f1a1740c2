/*
 * Circle or oval stamp that carries its own fill, stroke, dotted-stroke, alpha and shadow
 * settings, plus a Context and an anti-aliased Paint. It keeps its own position and name fields
 * alongside the private ones in Stamp, and its getters and setPosition use only these. clone
 * builds a fresh StampCircle offset by 10 in x and y, with a numbered copy name and a new id.
 * equals and hashCode cover every constructor value, the Context included, but not the Paint or
 * the Stamp id.
 */
package stamp;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.PointF;

import app.stamp.style.ShadowStyle;

public final class StampCircle extends Stamp {
    /**
     * Separate from Stamp's private position; setPosition updates only this field, so the base
     * field keeps the point given at construction.
     */
    public PointF position;
    public final String name;
    public int color;
    public int strokeColor;
    public float radius;
    public float strokeWidth;
    public float strokeDotted;
    /**
     * Final, unlike the other style values, so it can only be set through the constructor.
     */
    public final float strokeDottedSpace;
    public boolean filled;
    public boolean dottedStroke;
    public float alpha;
    public ShadowStyle shadow;
    public boolean oval;
    /**
     * Part of equals and hashCode, so circles with identical settings built with different
     * Contexts are unequal.
     */
    public final Context context;
    /**
     * Created per instance and left out of equals, hashCode and toString; a clone gets its own new
     * Paint.
     */
    public final Paint paint;

    public StampCircle(PointF position, String name, int color, int strokeColor, float radius, float strokeWidth, float strokeDotted, float strokeDottedSpace, boolean filled, boolean isStokeDotted, float alpha, ShadowStyle shadow, boolean isOval, Context context) {
        // super assigns the next id and null-checks position and name before the checks below run.
        super(position, name);
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(shadow, "shadow");
        Intrinsics.checkNotNullParameter(context, "context");

        this.position = position;
        this.name = name;
        this.color = color;
        this.strokeColor = strokeColor;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.strokeDotted = strokeDotted;
        this.strokeDottedSpace = strokeDottedSpace;
        this.filled = filled;
        this.dottedStroke = isStokeDotted;
        this.alpha = alpha;
        this.shadow = shadow;
        this.oval = isOval;
        this.context = context;
        Paint newPaint = new Paint();
        newPaint.setAntiAlias(true);
        this.paint = newPaint;
    }

    @Override
    public float getRotation() {
        // Always 0, so a circle never reports a rotation.
        return 0.0F;
    }

    @Override
    public int getSize() {
        // Diameter truncated toward zero: a radius of 12.7 gives 25.4, returned as 25.
        return (int) (2 * this.radius);
    }

    @Override
    public PointF getPosition() {
        return this.position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof StampCircle)) {
            return false;
        } else {
            StampCircle other = (StampCircle) o;
            if (!Intrinsics.areEqual(this.position, other.position)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (this.color != other.color) {
                return false;
            } else if (this.strokeColor != other.strokeColor) {
                return false;
            } else if (Float.compare(this.radius, other.radius) != 0) {
                return false;
            } else if (Float.compare(this.strokeWidth, other.strokeWidth) != 0) {
                return false;
            } else if (Float.compare(this.strokeDotted, other.strokeDotted) != 0) {
                return false;
            } else if (Float.compare(this.strokeDottedSpace, other.strokeDottedSpace) != 0) {
                return false;
            } else if (this.filled != other.filled) {
                return false;
            } else if (this.dottedStroke != other.dottedStroke) {
                return false;
            } else if (Float.compare(this.alpha, other.alpha) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.shadow, other.shadow)) {
                return false;
            } else if (this.oval != other.oval) {
                return false;
            } else {
                return Intrinsics.areEqual(this.context, other.context);
            }
        }
    }

    @Override
    public int getExtent() {
        // Same value as getSize.
        return (int) (2 * this.radius);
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
    public StampCircle clone() {
        // Applied to both coordinates, so a circle at (100, 50) is copied to (110, 60).
        float offset = 10;
        PointF current = this.position;
        PointF copyPosition = new PointF(current.x + offset, current.y + offset);
        String copyName;
        // "name copy N" becomes "name copy N+1"
        if (StringsKt.contains(this.name, "copy ", false)) {
            // The match is case-sensitive. Taking the text before the first "copy " keeps its
            // trailing space: "Seal copy 2" gives "Seal ", so the rebuilt name is "Seal copy 3"
            // with single spacing.
            Object baseName = CollectionsKt.first(StringsKt.split(this.name, new String[]{"copy "}, false, 0));
            // If the text taken after "copy " is not an integer, the name is treated as a first
            // copy and gets " copy 1" appended.
            try {
                // Parses the text after the last "copy ". With several occurrences, only the first
                // and last segments are used and middle text is dropped: "A copy B copy 4" becomes
                // "A copy 5".
                int copyNumber = Integer.parseInt((String) CollectionsKt.last(StringsKt.split(this.name, new String[]{"copy "}, false, 0))) + 1;
                copyName = baseName + "copy " + copyNumber;
            } catch (NumberFormatException e) {
                copyName = this.name + " copy 1";
            }
        } else {
            copyName = this.name + " copy 1";
        }

        // The settings are copied by value, while the shadow and context references are shared
        // with the original; the constructor call below gives the clone a new id.
        int color = this.color;
        int strokeColor = this.strokeColor;
        float radius = this.radius;
        float strokeWidth = this.strokeWidth;
        float strokeDotted = this.strokeDotted;
        float strokeDottedSpace = this.strokeDottedSpace;
        boolean filled = this.filled;
        boolean dottedStroke = this.dottedStroke;
        float alpha = this.alpha;
        ShadowStyle shadow = this.shadow;
        boolean oval = this.oval;
        Context context = this.context;
        return new StampCircle(copyPosition, copyName, color, strokeColor, radius, strokeWidth, strokeDotted, strokeDottedSpace, filled, dottedStroke, alpha, shadow, oval, context);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, with multiplier 31 and booleans as 1231 or
        // 1237, so equal circles hash equal; int overflow wraps silently.
        int result = this.position.hashCode();
        int part = this.name.hashCode();
        result = (result * 31 + part) * 31;
        int color = this.color;
        int strokeColor = this.strokeColor;
        result = ((result + color) * 31 + strokeColor) * 31;
        part = Float.hashCode(this.radius);
        result = (result + part) * 31;
        part = Float.hashCode(this.strokeWidth);
        result = (result + part) * 31;
        part = Float.hashCode(this.strokeDotted);
        result = (result + part) * 31;
        part = Float.hashCode(this.strokeDottedSpace);
        // From here part and result swap roles: the running total moves into part and back into
        // result two steps later.
        part = (result + part) * 31;
        result = this.filled ? 1231 : 1237;
        part = (part + result) * 31;
        result = this.dottedStroke ? 1231 : 1237;
        result = (part + result) * 31;
        part = Float.hashCode(this.alpha);
        result = (result + part) * 31;
        result = this.shadow.hashCode() + result;
        result *= 31;
        part = this.oval ? 1231 : 1237;
        // The Context hash is included, matching its use in equals.
        result = ((result + part) * 31 + this.context.hashCode());
        return result;
    }

    /**
     * The labels use the constructor parameter names isFilled, isStokeDotted and isOval rather
     * than the field names.
     */
    @Override
    public String toString() {
        PointF position = this.position;
        String name = this.name;
        int color = this.color;
        int strokeColor = this.strokeColor;
        float radius = this.radius;
        float strokeWidth = this.strokeWidth;
        float strokeDotted = this.strokeDotted;
        float strokeDottedSpace = this.strokeDottedSpace;
        boolean filled = this.filled;
        boolean dottedStroke = this.dottedStroke;
        float alpha = this.alpha;
        ShadowStyle shadow = this.shadow;
        boolean oval = this.oval;
        Context context = this.context;
        StringBuilder builder = new StringBuilder("StampCircle(position=");
        builder.append(position);
        builder.append(", name=");
        builder.append(name);
        builder.append(", color=");
        builder.append(color);
        builder.append(", strokeColor=");
        builder.append(strokeColor);
        builder.append(", radius=");
        builder.append(radius);
        builder.append(", strokeWidth=");
        builder.append(strokeWidth);
        builder.append(", strokeDotted=");
        builder.append(strokeDotted);
        builder.append(", strokeDottedSpace=");
        builder.append(strokeDottedSpace);
        builder.append(", isFilled=");
        builder.append(filled);
        builder.append(", isStokeDotted=");
        builder.append(dottedStroke);
        builder.append(", alpha=");
        builder.append(alpha);
        builder.append(", shadow=");
        builder.append(shadow);
        builder.append(", isOval=");
        builder.append(oval);
        builder.append(", context=");
        builder.append(context);
        builder.append(")");
        return builder.toString();
    }
}
