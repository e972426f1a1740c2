package strings;

/** String joins shared by several screens. */
public final class StringUtils {
    private StringUtils() {
    }

    /** name followed by extension, e.g. ("Imagetopdf", ".pdf") gives "Imagetopdf.pdf". */
    public static String appendExtension(String name, String extension) {
        return name + extension;
    }

    /** first, then second, then the separator: ("a,", "b", ",") gives "a,b,". */
    public static String join(String first, String second, String separator) {
        return first + second + separator;
    }

    /** Appends value and separator to the builder and returns the whole text. */
    public static String appendAndGet(StringBuilder builder, String value, String separator) {
        return builder.append(value).append(separator).toString();
    }

    /** The three parts one after the other, e.g. ("Saved to", " ", "/docs") gives "Saved to /docs". */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
