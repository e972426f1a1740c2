package text;

/** The text of a message followed by a value, as the data-binding mapper's errors build it. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    /** prefix, then the value's text: concat(tag, "Received: ") gives "Received: " + tag. */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }
}
