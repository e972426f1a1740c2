package pdf.annotate;

import android.graphics.RectF;

/**
 * Defines a listener interface for handling updates to bounds and resetting them.
 */
public interface BoundsListener {

    /**
     * Called when the bounds have been updated.
     *
     * @param bounds The new bounds represented as a {@link RectF} object.
     */
    void onBoundsChanged(RectF bounds);

    /**
     * Called when the bounds are reset.
     */
    void onReset();
}
