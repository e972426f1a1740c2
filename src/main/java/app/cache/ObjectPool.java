/*
 * Keeps reusable objects in one ArrayDeque serving two uses: PooledBuffer acquire and release,
 * which store at most ten, and recycling Z2.c_2 entries after clearing their c and b fields.
 */
package app.cache;

import java.util.ArrayDeque;

import w3.l_2;

public final class ObjectPool {

    public final ArrayDeque pool;

    public PooledBuffer acquire() {
        PooledBuffer pooledBuffer;
        synchronized (this.pool) {
            pooledBuffer = (PooledBuffer) this.pool.poll();
        }
        // An empty pool yields a new PooledBuffer, never null.
        return pooledBuffer == null ? new PooledBuffer() : pooledBuffer;
    }

    public void release(final PooledBuffer buffer) {
        synchronized (this.pool) {
            // Once ten buffers are stored, further released buffers are not kept.
            if (this.pool.size() < 10) {
                this.pool.offer(buffer);
            }
        }
    }

    public synchronized void recycle(Z2.c_2 entry) {
        entry.c = null;
        entry.b = null;
        this.pool.offer(entry);
    }

    public ObjectPool(int i) {
        // Argument 1 gives a deque created with capacity 0; any other value uses the default.
        switch (i) {
            case 1:
                // Touches l_2 so that its static state is initialised first.
                char[] chars = l_2.a;
                this.pool = new ArrayDeque<>(0);
                return;
            default:
                this.pool = new ArrayDeque<>();
        }
    }
}
