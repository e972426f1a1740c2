/*
 * Size-bounded cache over C_2 resources keyed by a3.e_2, built on p9.d_2: d gives each entry's
 * size, e passes a resource to holder, and onTrimMemory lowers the bound.
 */
package app.cache;

import c3.C_2;
import c3.m_2;

public final class ResourceLruCache extends p9.d_2 {
    public m_2 holder;

    @Override
    public final int d(Object obj) {
        C_2 resource = (C_2) obj;
        // A null resource counts as size 1.
        if (resource == null) {
            return 1;
        }
        return resource.getSize();
    }

    @Override
    public final void e(Object obj, Object obj2) {
        a3.e_2 key = (a3.e_2) obj;
        C_2 resource = (C_2) obj2;
        m_2 currentHolder = this.holder;
        if (currentHolder != null && resource != null) {
            currentHolder.e.j(resource, true);
        }
    }

    public final void onTrimMemory(int level) {
        // Level 40 or above calls g(0); levels 15 and 20 to 39 call g with half of a, so a = 100
        // gives g(50); other levels do nothing.
        if (level >= 40) {
            g(0L);
            return;
        }
        if (level < 20 && level != 15) {
            return;
        }
        long limit;
        synchronized (this) {
            limit = this.a;
        }
        g(limit / 2);
    }

    public ResourceLruCache(long maxSize) {
        super(maxSize);
    }
}
