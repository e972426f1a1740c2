/*
 * Opens a FileOutputStream on the File given at construction and returns it as the block's result.
 * The caller owns the stream and must close it. invoke uses create to bind a copy to the given
 * continuation and runs it at once.
 */
package app.scanner.ui;

import java.io.File;
import java.io.FileOutputStream;

public final class OpenExportFileStream extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final File file;

    public OpenExportFileStream(File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenExportFileStream) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new OpenExportFileStream(this.file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.ResultKt.throwOnFailure(obj);
            // FileOutputStream(File) creates a missing file and cuts an existing one to zero
            // length. A directory or a path that cannot be opened gives FileNotFoundException.
            return new FileOutputStream(this.file);
        } catch (Throwable thrown) {
            // The checked FileNotFoundException leaves unchanged through rethrow, since
            // invokeSuspend declares no exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
