package app.scanner.ui;

import java.io.FileOutputStream;

/**
 * Closes a stream that the caller opened earlier. Any exception from close propagates unchecked
 * through rethrow.
 */
public final class CloseStreamCoroutine extends Sc.j implements ad.p_2 {
    public final FileOutputStream stream;

    public CloseStreamCoroutine(FileOutputStream fileOutputStream, Qc.c_2 continuation) {
        super(2, continuation);
        this.stream = fileOutputStream;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((CloseStreamCoroutine) l((Qc.c_2) obj2, (nd.w_2) obj)).n(Mc.w_2.a);
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object obj) {
        return new CloseStreamCoroutine(this.stream, continuation);
    }

    @Override
    public final Object n(Object obj) {
        try {
            k2.f_2.D(obj);
            // Nothing may write to this stream after this call. Any IOException from close is
            // rethrown as is.
            this.stream.close();
            return Mc.w_2.a;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
