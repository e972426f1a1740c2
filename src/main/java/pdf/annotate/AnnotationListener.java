package pdf.annotate;

import android.graphics.RectF;

import markup.MarkTarget;

/**
 * Listener for annotation events.
 */
public interface AnnotationListener {

    /**
     * Called when annotation work is finished.
     */
    void onFinished();

    /**
     * Called when an annotation is created.
     *
     * @param bounds    The rectangular area of the annotation.
     * @param pageIndex The index of the page of the annotation.
     * @param label     The label of the annotation.
     * @param target    The target attached to the annotation.
     */
    void onAnnotationCreated(RectF bounds, int pageIndex, String label, MarkTarget target);
}
