package app.callback;

/** A callback that keeps the object it was made for (its owner), for code that only gets the callback. */
public abstract class OwnerCallback {
    public final Object owner;

    protected OwnerCallback(Object owner) {
        this.owner = owner;
    }
}
