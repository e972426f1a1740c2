package app.pdf.cache;

import java.util.ArrayList;

public final class CacheState {
    public ArrayList entries;
    public ArrayList recycleQueue;
    public long usedBytes;
    /**
     * A quarter of the heap limit; e.g. a 512 MB limit gives 128 MB.
     */
    public static final long maxCacheBytes = Runtime.getRuntime().maxMemory() / 4;
}
