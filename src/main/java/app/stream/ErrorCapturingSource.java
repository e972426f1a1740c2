package app.stream;

import ae.I_2;
import ae.p_2;

/**
 * {@link ae.p_2} that records the last exception thrown by {@link #o}
 * in {@code lastError} and rethrows it.
 */
public final class ErrorCapturingSource extends p_2 {
    public Exception lastError;

    @Override
    public final long o(long count, ae.g_2 buffer) {
        try {
            return super.o(count, buffer);
        } catch (Exception e) {
            // Kept so callers can inspect the failure after the rethrow; a later successful read
            // does not clear it.
            lastError = e;
            throw e;
        }
    }

    public ErrorCapturingSource(I_2 delegate) {
        super(delegate);
    }
}
