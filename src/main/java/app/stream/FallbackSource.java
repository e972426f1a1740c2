/*
 * Wraps a source that was opened before construction, so b0 never opens anything itself: it
 * returns that same source until close is called and then throws IllegalStateException.
 */
package app.stream;

import Nd.x_2;

import ae.u_2;

/**
 * {@link x_2} over an already opened {@link ae.i_2}, reporting the
 * {@link com.google.android.play.core.appupdate.b_2} given at construction from {@link #m()}.
 */
public final class FallbackSource extends x_2 {
    public boolean closed;
    public final com.google.android.play.core.appupdate.b_2 fallbackTask;
    public final ae.i_2 source;

    @Override
    public final com.google.android.play.core.appupdate.b_2 m() {
        return this.fallbackTask;
    }

    @Override
    public final synchronized ae.i_2 b0() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        ae.i_2 current = this.source;
        if (current == null) {
            u_2 fallback = ae.n_2.a;
            bd.i_2.c(null);
            fallback.n(null);
            throw null;
        }
        return current;
    }

    @Override
    public final synchronized void close() {
        // The flag is set before the source is handed on, so any later b0 call throws even though
        // the field still holds the source.
        this.closed = true;
        ae.i_2 current = this.source;
        if (current != null) {
            D2.f_2.a(current);
        }
    }

    /**
     * Neither argument is checked; m returns the task exactly as given here.
     */
    public FallbackSource(ae.i_2 source, com.google.android.play.core.appupdate.b_2 fallbackTask) {
        this.fallbackTask = fallbackTask;
        this.source = source;
    }
}
