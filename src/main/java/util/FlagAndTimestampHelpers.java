package util;

/**
 * Small comparisons the code uses under one name: matches tells whether a panel flag is the one
 * asked for; format names a file after a moment.
 */
public final class FlagAndTimestampHelpers {
    private FlagAndTimestampHelpers() {
    }

    public static boolean matches(int flag, int flags) {
        return flag == flags;
    }

    /** A file name for a moment: its date and time (yyyyMMdd_HHmmss) followed by the extension, e.g. ".jpg". */
    public static String format(long millis, String extension) {
        return new java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.US).format(new java.util.Date(millis)) + extension;
    }
}
