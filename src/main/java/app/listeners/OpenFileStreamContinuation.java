package app.listeners;

import java.io.File;
import java.io.FileOutputStream;

import app.coroutines.Continuation2;
import app.coroutines.SuspendBlock;
import app.coroutines.TaskScope;
import app.data.ResultChecks;
import app.functions.BinaryFunction;
import app.kotlin.VoidResult;

/**
 * A suspend block that opens file for writing, creating or truncating it. It returns the
 * FileOutputStream as its result.
 */
public final class OpenFileStreamContinuation extends SuspendBlock implements BinaryFunction {
    public final File file;

    public OpenFileStreamContinuation(File file, Continuation2 continuation2) {
        super(2, continuation2);
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenFileStreamContinuation) create((Continuation2) obj2, (TaskScope) obj)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new OpenFileStreamContinuation(file, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultChecks.throwOnFailure(obj);
            // If the file cannot be opened, FileNotFoundException propagates undeclared. The
            // caller owns the returned stream and must close it.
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
