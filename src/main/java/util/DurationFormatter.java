package util;

/**
 * Small comparisons the code uses under one name: matches tells whether a panel flag is the one
 * asked for.
 */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    public static boolean matches(int flag, int flags) {
        return flag == flags;
    }
}
