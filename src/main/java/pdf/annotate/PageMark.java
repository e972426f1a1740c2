package pdf.annotate;

import android.graphics.RectF;

import markup.MarkTarget;

/**
 * A mark on a page of the PDF, with its bounds, a label and the listeners
 * that are told about it.
 */
public final class PageMark {

    /**
     * The rectangular bounds of this mark.
     */
    public final RectF bounds;

    /**
     * The label of this mark.
     */
    public String label;

    /**
     * The index of the page this mark belongs to.
     */
    public final int pageIndex;

    /**
     * Listener for bounds changes and resets.
     */
    public final BoundsListener listener;

    /**
     * Listener for annotation events.
     */
    public final AnnotationListener callback;

    /**
     * The target attached to this mark.
     */
    public MarkTarget target;
    /** What strokes placed from the overlay wrote, for writing them again. */
    public MarkTarget textInfo;
    /** The picture an image mark placed, for placing it again. */
    public String imagePath;

    /**
     * Constructs a new {@code PageMark} with the specified properties.
     *
     * @param bounds    The rectangular bounds of the mark.
     * @param listener  The listener for bounds updates.
     * @param callback  The listener for annotation events.
     * @param pageIndex The page index to which this mark belongs.
     */
    public PageMark(RectF bounds, BoundsListener listener, AnnotationListener callback, int pageIndex) {
        // The caller's RectF is stored as is, not copied, so later changes to that object also
        // change this mark's bounds.
        this.bounds = bounds;
        this.listener = listener;
        this.callback = callback;
        // label and target are not set here and stay null until a caller assigns them.
        this.pageIndex = pageIndex;
    }
}
