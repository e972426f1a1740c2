package app.lottie.content;

/** Small string builders shared by several screens. */
public final class ViewInflater {
    private ViewInflater() {
    }

    /** prefix + name + extension, e.g. ("Rot_", "report", ".pdf") gives "Rot_report.pdf". */
    public static String createFileName(String prefix, String name, String extension) {
        return prefix + name + extension;
    }
}
