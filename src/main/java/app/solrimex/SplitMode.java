package app.solrimex;

/**
 * Splits either by ranges or by extracting pages.
 */
public enum SplitMode {
    // Enum constants
    RangeMode,
    ExtractMode;

    // Constructors
    private SplitMode() {
    }
}
