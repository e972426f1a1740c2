/*
 * Margin choice; ordinals 0 to 2 give 0, 8 or 16 px preview padding.
 */
package app.imagetopdf;

public enum MarginOption {
    NoMargin,
    SmallMargin,
    BigMargin;

    MarginOption() {}
}
