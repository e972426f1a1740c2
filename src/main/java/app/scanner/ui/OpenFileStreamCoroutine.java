/*
 * Coroutine body that opens a FileOutputStream on $file and returns it as the coroutine's result;
 * the caller owns and must close it. Failures such as FileNotFoundException propagate unwrapped
 * through sneakyThrow.
 */
package app.scanner.ui;

import java.io.File;
import java.io.FileOutputStream;

public final class OpenFileStreamCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final File $file;

    public OpenFileStreamCoroutine(File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$file = file;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new OpenFileStreamCoroutine(this.$file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance for the same file and runs it with Unit.
        return ((OpenFileStreamCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.ResultKt.throwOnFailure(obj);
            // Opening creates a missing file in an existing folder, or truncates an existing one
            // to zero length.
            return new FileOutputStream(this.$file);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that the overridden method does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
