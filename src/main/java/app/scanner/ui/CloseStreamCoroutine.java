/*
 * Suspendable block that closes one FileOutputStream and returns Unit. invoke uses create to build
 * a fresh copy bound to the given continuation and runs its body at once. Any failure, including
 * an IOException from close, reaches the caller as the same exception object.
 */
package app.scanner.ui;

import java.io.FileOutputStream;

public final class CloseStreamCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FileOutputStream stream;

    public CloseStreamCoroutine(FileOutputStream fileOutputStream, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.stream = fileOutputStream;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CloseStreamCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CloseStreamCoroutine(this.stream, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failed Result passed in is thrown here, before close, so the stream stays open.
            kotlin.ResultKt.throwOnFailure(obj);
            this.stream.close();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Catching Throwable lets a checked IOException leave a method that declares no throws
            // clause, without wrapping it.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
