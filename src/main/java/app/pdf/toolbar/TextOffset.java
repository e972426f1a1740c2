/*
 * Mutable holder for a text string and its x and y offsets.
 */
package app.pdf.toolbar;

public final class TextOffset {

    public float offsetX;
    public float offsetY;

    public String text;
}
