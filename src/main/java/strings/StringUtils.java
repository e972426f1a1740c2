package strings;

/** String joins shared by several screens. */
public final class StringUtils {
    private StringUtils() {
    }

    /** name followed by extension, e.g. ("Imagetopdf", ".pdf") gives "Imagetopdf.pdf". */
    public static String appendExtension(String name, String extension) {
        return name + extension;
    }
}
