/*
 * Page-number text styles; the style dialog maps its rows to these explicitly, not by ordinal.
 */
package app.ui.listeners;

public enum PageNumberStyle {
    PG_NUM_STYLE_PAGE_X_OF_N,
    PG_NUM_STYLE_X_OF_N,
    PG_ONLY,
    PG_NUM_STYLE
}
