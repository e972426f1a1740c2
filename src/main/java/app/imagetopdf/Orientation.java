/*
 * Chooses whether preview height is width multiplied or divided by the ratio.
 */
package app.imagetopdf;

public enum Orientation {
    Portrait,
    Landscape;

    Orientation() {}
}
