package app.stream;

/**
 * Holds an owner together with a {@link vd.i_2} sized by the given permit count.
 * All instances compare equal to each other.
 */
public final class SessionKey {
    public final SessionOwner owner;
    public final vd.i_2 limiter;

    public SessionKey(int permits, SessionOwner owner) {
        this.owner = owner;
        int ignored = vd.j.a;
        limiter = new vd.i_2(permits, 0);
    }

    /**
     * Equality ignores owner and limiter, so any two keys are equal and share one hash bucket; a
     * map holds at most one.
     */
    @Override
    public final boolean equals(Object o) {
        return o instanceof SessionKey;
    }

    @Override
    public final int hashCode() {
        return SessionKey.class.hashCode();
    }
}
