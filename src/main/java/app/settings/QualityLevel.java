package app.settings;

/**
 * Quality levels available for selection.
 */
public enum QualityLevel {
    /**
     * Ordinals run 0 to 2 in declaration order, Low first.
     */
    Low,
    Medium,
    High
}
