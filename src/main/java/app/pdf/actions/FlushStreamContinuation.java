/*
 * Suspend lambda that flushes the captured FileOutputStream when the coroutine runs. invoke
 * creates a fresh copy bound to the completion and runs its invokeSuspend. A failed incoming
 * result or an IOException from flush is rethrown unchanged, and the stream is never closed here.
 */
package app.pdf.actions;

import java.io.FileOutputStream;

import kotlin.ResultKt;

public final class FlushStreamContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FileOutputStream stream;

    public FlushStreamContinuation(FileOutputStream fileOutputStream, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.stream = fileOutputStream;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is ignored, and each call gets its own copy of the lambda.
        return ((FlushStreamContinuation) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new FlushStreamContinuation(this.stream, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // A failed Result passed in is thrown here, so flush is skipped.
            ResultKt.throwOnFailure(result);
            this.stream.flush();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
