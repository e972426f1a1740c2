/*
 * Suspend lambda that opens a FileOutputStream on the captured file and returns it as the
 * coroutine's result. The caller then owns the stream and must close it. invoke builds a fresh
 * copy bound to the completion before running it. Any failure, such as a FileNotFoundException for
 * a missing directory, is rethrown unchanged.
 */
package app.pdf.actions;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.ResultKt;

public final class OpenFileStreamContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final File file;

    public OpenFileStreamContinuation(File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OpenFileStreamContinuation) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new OpenFileStreamContinuation(this.file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            // Opening the stream creates the file or truncates an existing one.
            return new FileOutputStream(this.file);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
