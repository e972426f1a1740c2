package app.stream;

import Nd.x_2;

import ae.C_2;
import ae.y_2;

import java.io.Closeable;

/**
 * {@link x_2} that opens {@code response} through {@code source} on first use and
 * keeps the buffered stream until {@link #close()}.
 *
 * <p>Closing also closes the optional closeable passed to the constructor.
 */
public final class CachedResponseBody extends x_2 {
    public C_2 bufferedSource;
    public boolean closed;
    public final String key;
    public final Closeable closeable;
    public final y_2 response;
    public final ae.n_2 source;

    @Override
    public final com.google.android.play.core.appupdate.b_2 m() {
        return null;
    }

    @Override
    public final synchronized ae.i_2 b0() {
        // Once closed, a source is never opened, even if none was opened before.
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        C_2 current = this.bufferedSource;
        // Opened once and reused, so repeated calls share one buffered source and its read
        // position.
        if (current != null) {
            return current;
        }
        C_2 opened = android.support.v4.media.session.a_2.e(this
                .source.n(this.response));
        this.bufferedSource = opened;
        return opened;
    }

    @Override
    public final synchronized void close() {
        // Set first, so any later b0 call fails instead of reopening.
        this.closed = true;
        C_2 current = this.bufferedSource;
        if (current != null) {
            D2.f_2.a(current);
        }
        // Closed even when the body was never opened.
        Closeable extra = this.closeable;
        if (extra != null) {
            D2.f_2.a(extra);
        }
    }

    public CachedResponseBody(y_2 response, ae.n_2 source, String key, Closeable closeable) {
        this.response = response;
        this.source = source;
        this.key = key;
        this.closeable = closeable;
    }
}
