/*
 * Adjustment the filter controls target, stored as ApplyFilterActivity.currentFilter.
 */
package app.scanner.ui;

public enum FilterType {
    BRIGHTNESS,
    CONTRAST,
    SHARPNESS
}
