package app.pdf.actions;

import java.io.FileOutputStream;

import app.data.ResultChecks;

/**
 * Coroutine step that flushes the stream. It leaves the stream open.
 */
public final class FlushStreamContinuation extends Sc.j implements ad.p_2 {
    public final FileOutputStream stream;

    public FlushStreamContinuation(FileOutputStream fileOutputStream, Qc.c_2 continuation) {
        super(2, continuation);
        this.stream = fileOutputStream;
    }

    @Override
    public final Object j(Object scope, Object completion) {
        return ((FlushStreamContinuation) l((Qc.c_2) completion, (nd.w_2) scope)).n(Mc.w_2.a);
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object value) {
        return new FlushStreamContinuation(this.stream, continuation);
    }

    @Override
    public final Object n(Object result) {
        try {
            ResultChecks.checkResult(result);
            this.stream.flush();
            return Mc.w_2.a;
        } catch (Throwable thrown) {
            // An IOException from flush reaches the caller unchanged, even though none is
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
