package app.pdf.actions;

import java.io.FileOutputStream;

import app.data.ResultChecks;

/**
 * Coroutine step that closes the stream. The stream cannot be written after this.
 */
public final class CloseStreamContinuation extends Sc.j implements ad.p_2 {
    public final FileOutputStream stream;

    public CloseStreamContinuation(FileOutputStream fileOutputStream, Qc.c_2 continuation) {
        super(2, continuation);
        this.stream = fileOutputStream;
    }

    @Override
    public final Object j(Object scope, Object completion) {
        return ((CloseStreamContinuation) l((Qc.c_2) completion, (nd.w_2) scope)).n(Mc.w_2.a);
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object value) {
        return new CloseStreamContinuation(this.stream, continuation);
    }

    @Override
    public final Object n(Object result) {
        try {
            ResultChecks.checkResult(result);
            this.stream.close();
            return Mc.w_2.a;
        } catch (Throwable thrown) {
            // An IOException from close reaches the caller unchanged, even though none is
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
