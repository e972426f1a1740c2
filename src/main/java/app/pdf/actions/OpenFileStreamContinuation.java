package app.pdf.actions;

import java.io.File;
import java.io.FileOutputStream;

import app.data.ResultChecks;

/**
 * Coroutine step that opens a new FileOutputStream on file, truncating any existing content. The
 * caller must close it.
 */
public final class OpenFileStreamContinuation extends Sc.j implements ad.p_2 {
    public final File file;

    public OpenFileStreamContinuation(File file, Qc.c_2 continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Object j(Object scope, Object completion) {
        return ((OpenFileStreamContinuation) l((Qc.c_2) completion, (nd.w_2) scope)).n(Mc.w_2.a);
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object value) {
        return new OpenFileStreamContinuation(this.file, continuation);
    }

    @Override
    public final Object n(Object result) {
        try {
            ResultChecks.checkResult(result);
            return new FileOutputStream(this.file);
        } catch (Throwable thrown) {
            // A FileNotFoundException reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
