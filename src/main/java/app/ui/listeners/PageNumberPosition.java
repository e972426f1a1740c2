/*
 * Page-number placements, declared in the same order as the position dialog's rows.
 */
package app.ui.listeners;

public enum PageNumberPosition {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    TOP_CENTER,
    BOTTOM_CENTER
}
