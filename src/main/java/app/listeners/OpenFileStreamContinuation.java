/*
 * Two-argument suspend lambda that opens a FileOutputStream on one given file and returns it as
 * its result. invoke ignores its first argument, builds a fresh copy through create that is bound
 * to the same file, and runs its body at once with Unit. The returned stream has the type that
 * WriteBytesContinuation and CloseStreamContinuation take.
 */
package app.listeners;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class OpenFileStreamContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    public OpenFileStreamContinuation(File file, Continuation continuation2) {
        super(2, continuation2);
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenFileStreamContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new OpenFileStreamContinuation(file, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // FileOutputStream(File) creates the file or truncates an existing one. If the parent
            // directory is missing or the path names a directory, it throws FileNotFoundException,
            // which is rethrown unwrapped. The stream is left open for the caller to close.
            return new FileOutputStream(this.file);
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
