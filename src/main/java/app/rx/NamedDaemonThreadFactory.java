package app.rx;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import support.TaggedInstance;

/**
 * A ThreadFactory implementation that creates daemon threads with a common namePrefix.
 */
public final class NamedDaemonThreadFactory extends AtomicLong implements ThreadFactory {

    /** The name prefix for the created threads followed by a sequential number. */
    public final String namePrefix;

    public static final TaggedInstance sharedCounter = new TaggedInstance(1);
    /**
     * Constructs a NamedDaemonThreadFactory with the given name prefix.
     * @param namePrefix the name prefix.
     */
    public NamedDaemonThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // The counter is this AtomicLong itself, starting at 0, so the first thread gets suffix 1.
        // For example, prefix "io-" gives "io-1", then "io-2".
        Thread thread = new Thread(r, namePrefix + incrementAndGet());
        // Daemon threads do not keep the JVM running once only they remain.
        thread.setDaemon(true);
        return thread;
    }

}
