/*
 * Immutable pairing of a text string with an integer code.
 */
package app.scanner.ui;

public final class TextCode {
    public final String text;
    public final int code;

    public TextCode(String text, int code) {
        this.text = text;
        this.code = code;
    }
}
