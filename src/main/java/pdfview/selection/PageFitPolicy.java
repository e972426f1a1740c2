package pdfview.selection;

/**
 * How pages are scaled to the view: to its width, its height, or to fit both.
 */
public enum PageFitPolicy {
    WIDTH,
    HEIGHT,
    BOTH
}
