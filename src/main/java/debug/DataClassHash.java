package debug;

/** The hash step of a Kotlin data class's hashCode, for one String field: (acc + hash(s)) * multiplier. */
public final class DataClassHash {
    private DataClassHash() {
    }

    public static int combineHash(int acc, int multiplier, String s) {
        return (acc + (s == null ? 0 : s.hashCode())) * multiplier;
    }
}
