/*
 * Corner size that adds a fixed offset to another corner size and clamps the sum at zero; nested
 * offsets collapse into one wrapper when it is constructed.
 */
package app.shape;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {

    public final CornerSize cornerSize;

    public final float offset;

    /**
     * For example, OffsetCornerSize(2, OffsetCornerSize(3, base)) stores base with offset 5.
     */
    public OffsetCornerSize(float offset, CornerSize cornerSize) {
        // Flatten nested offsets into a single wrapper around the innermost size
        while (cornerSize instanceof OffsetCornerSize) {
            offset += ((OffsetCornerSize) cornerSize).offset;
            cornerSize = ((OffsetCornerSize) cornerSize).cornerSize;
        }
        this.cornerSize = cornerSize;
        this.offset = offset;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // For a base of 4 and an offset of -6, this gives max(0, -2), which is 0.
        return Math.max(0.0f, this.cornerSize.getCornerSize(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize offsetCornerSize = (OffsetCornerSize) o;
        // Because nesting is flattened, chains with equal total offsets over equal bases compare
        // equal.
        return this.cornerSize.equals(offsetCornerSize.cornerSize) && this.offset == offsetCornerSize.offset;
    }

    @Override
    public final int hashCode() {
        Float f = this.offset;
        return Arrays.hashCode(new Object[]{this.cornerSize, f});
    }
}
