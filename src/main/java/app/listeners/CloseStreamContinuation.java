/*
 * Two-argument suspend lambda that closes one given FileOutputStream and yields Unit. invoke
 * ignores its first argument, builds a fresh copy through create that is bound to the same stream
 * and to the caller's continuation, and runs its body at once with Unit. Any failure, whether from
 * the prior result or from close, reaches the caller as the original exception, IOException
 * included.
 */
package app.listeners;

import java.io.FileOutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CloseStreamContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileOutputStream stream;

    public CloseStreamContinuation(FileOutputStream fileOutputStream, Continuation continuation2) {
        super(2, continuation2);
        this.stream = fileOutputStream;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CloseStreamContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new CloseStreamContinuation(stream, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failed prior result is rethrown here, before the stream is touched.
            ResultKt.throwOnFailure(obj);
            this.stream.close();
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Passes checked exceptions on without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
