/*
 * A Kotlin one-argument function that stores the RectF it is given into one of four rectangle
 * fields of a Stamp, chosen by the integer passed at construction: 0 sets bounds, 1 rotationRect,
 * 2 contentRect and any other value frameRect. The rect is stored by reference, so later changes
 * to it show through the Stamp.
 */
package stamp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.RectF;


public final class RectSetter implements Function1 {
    /**
     * Selects the target field; every value other than 0, 1 and 2, including negatives, falls to
     * frameRect.
     */
    public final int switching_field;
    public final Stamp stamp;

    public RectSetter(Stamp stamp, int i) {
        this.switching_field = i;
        this.stamp = stamp;
    }

    @Override
    public final Object invoke(Object obj) {
        // Always returned, because the function exists only for its side effect on the Stamp.
        Unit unit = Unit.INSTANCE;
        // A non-RectF argument fails here with ClassCastException; a null passes the cast and is
        // then rejected by checkNotNullParameter.
        RectF rectF = (RectF) obj;
        switch (this.switching_field) {
            case 0:
                Intrinsics.checkNotNullParameter(rectF, "rect");
                Stamp stamp = this.stamp;
                stamp.getClass();
                stamp.bounds = rectF;
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(rectF, "rect");
                Stamp stamp2 = this.stamp;
                stamp2.getClass();
                stamp2.rotationRect = rectF;
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(rectF, "rect");
                Stamp stamp3 = this.stamp;
                stamp3.getClass();
                stamp3.contentRect = rectF;
                return unit;
            default:
                Intrinsics.checkNotNullParameter(rectF, "rect");
                Stamp stamp4 = this.stamp;
                stamp4.getClass();
                stamp4.frameRect = rectF;
                return unit;
        }
    }
}
