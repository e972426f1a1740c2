/*
 * Page choice with width and height values; Fit is 0 × 0, and the ordinals pick preview styling.
 */
package app.imagetopdf;

public enum PageSize {
    Fit(0.0f, 0.0f),
    A4(595.0f, 842.0f),
    US_Letter(612.0f, 792.0f);

    public final float height;
    public final float width;

    PageSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
