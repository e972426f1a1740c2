package pool;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Byte buffers kept for reuse: a released buffer goes back into its slot.
 */
public final class BufferPool {
    public final AtomicReferenceArray<byte[]> slots;

    public BufferPool(int size) {
        this.slots = new AtomicReferenceArray<>(size);
    }
}
