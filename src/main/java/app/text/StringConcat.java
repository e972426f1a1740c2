package app.text;

/** String joins shared by several screens. */
public final class StringConcat {
    private StringConcat() {
    }

    /** The three parts one after the other, e.g. ("/files", "/", "PdfToImages/a") gives "/files/PdfToImages/a". */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** name followed by suffix, e.g. ("Images_1", ".png") gives "Images_1.png". */
    public static String append(String name, String suffix) {
        return name + suffix;
    }
}
