/*
 * Returns a new FileOutputStream for the File fixed at construction. The stream belongs to the
 * caller, who must close it. invoke gets a copy tied to the supplied continuation from create and
 * runs its body immediately.
 */
package app.scanner.ui;

import java.io.File;
import java.io.FileOutputStream;

public final class OpenFileOutputStream extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final File file;

    public OpenFileOutputStream(File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenFileOutputStream) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new OpenFileOutputStream(this.file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.ResultKt.throwOnFailure(obj);
            // An existing file is truncated to zero length and a missing one is created. A
            // directory or a path that cannot be opened throws FileNotFoundException.
            return new FileOutputStream(this.file);
        } catch (Throwable thrown) {
            // Checked exceptions pass out through rethrow unchanged, because invokeSuspend
            // declares no throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
