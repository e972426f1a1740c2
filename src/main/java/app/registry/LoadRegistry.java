package app.registry;

import Z.f_2;

import c3.A_2;
import c3.j;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stores {@link A_2} entries keyed by a (data, resource, transcode) class triple.
 *
 * <p>A {@code null} entry is stored as {@link #DEFAULT_ENTRY}.
 */
public final class LoadRegistry {
    public static final A_2 DEFAULT_ENTRY;
    public final f_2 entries;
    public final AtomicReference latest;

    public final void register(Class data, Class resource, Class transcode, A_2 entry) {
        // Locked on the map itself so concurrent registrations do not interleave.
        synchronized (this.entries) {
            // A null entry is stored as DEFAULT_ENTRY, so the map never holds a null value.
            this.entries.put(new w3.j(data, resource, transcode), entry == null ? DEFAULT_ENTRY : entry);
        }
    }

    static {
        DEFAULT_ENTRY = new A_2(Object.class, Object.class, Object.class,
                Collections.singletonList(new j(Object.class, Object.class, Object.class, Collections.EMPTY_LIST,
                new o3.c_2(0), null)), null);
    }

    public LoadRegistry() {
        this.entries = new f_2(0);
        this.latest = new AtomicReference<>();
    }
}
