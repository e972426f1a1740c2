package app.text;

/** String joins shared by several screens. */
public final class TextJoiner {
    private TextJoiner() {
    }

    /** prefix followed by the number, e.g. (2, "Range ") gives "Range 2". */
    public static String join(int value, String prefix) {
        return prefix + value;
    }

    /** prefix followed by value, e.g. ("PdfToImages/", "Invoice") gives "PdfToImages/Invoice". */
    public static String join(String prefix, String value) {
        return prefix + value;
    }
}
