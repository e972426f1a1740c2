package app.listeners;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A boolean state with one optional change callback. The listeners list is copy-on-write, so it
 * can be iterated while entries are added.
 */
public final class ObservableFlag {
    public final CopyOnWriteArrayList listeners;
    public boolean active;

    public bd.h_2 listener;

    public int mode;

    public Object owner;

    public ObservableFlag(boolean flag) {
        this.active = flag;
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * The callback runs on every call, even when the value does not change.
     */
    public final void setActive(boolean active) {
        this.active = active;
        bd.h_2 listener = this.listener;
        if (listener != null) {
            ((ad.a_2) listener).a();
        }
    }

    /**
     * This constructor starts active.
     */
    public ObservableFlag(Object owner, int mode) {
        this(true);
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * This constructor starts inactive.
     */
    public ObservableFlag(int mode, Object owner, boolean flag) {
        this(false);
        this.mode = mode;
        this.owner = owner;
    }
}
