package app.solrimex;

/**
 * Kind of page range used when splitting.
 */
public enum RangeType {
    // Enum constants
    CustomRange,
    FixedRange;

    // Constructors
    private RangeType() {
    }
}
