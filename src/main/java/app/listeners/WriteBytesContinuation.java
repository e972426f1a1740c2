/*
 * Two-argument suspend lambda that writes a whole byte array to one given FileOutputStream and
 * yields Unit. invoke ignores its first argument, builds a fresh copy through create that is bound
 * to the same stream and bytes, and runs its body at once with Unit. The stream is neither flushed
 * nor closed here. A failed prior result or an IOException from write reaches the caller
 * unwrapped.
 */
package app.listeners;

import java.io.FileOutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class WriteBytesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileOutputStream stream;
    public final byte[] bytes;

    public WriteBytesContinuation(FileOutputStream fileOutputStream, byte[] bytes, Continuation continuation2) {
        super(2, continuation2);
        this.stream = fileOutputStream;
        this.bytes = bytes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WriteBytesContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The array is passed by reference, so any change to it before the body runs changes what
        // is written.
        return new WriteBytesContinuation(stream, bytes, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // write(byte[]) writes all bytes.length bytes. An empty array writes nothing, and a
            // null array throws NullPointerException.
            this.stream.write(this.bytes);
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
