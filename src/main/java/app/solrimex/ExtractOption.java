/*
 * Two choices for extraction: every page, or selected pages.
 */
package app.solrimex;

public enum ExtractOption {
    // Enum constants
    ExtractAllPages,
    SelectPages;

    // Constructors
    private ExtractOption() {
    }
}
