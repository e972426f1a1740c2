package app.listeners;

import java.io.FileOutputStream;

import app.coroutines.Continuation2;
import app.coroutines.SuspendBlock;
import app.coroutines.TaskScope;
import app.data.ResultChecks;
import app.functions.BinaryFunction;
import app.kotlin.VoidResult;

/**
 * A two-argument suspend block that closes stream. Each run works on a fresh copy built by create.
 */
public final class CloseStreamContinuation extends SuspendBlock implements BinaryFunction {
    public final FileOutputStream stream;

    public CloseStreamContinuation(FileOutputStream fileOutputStream, Continuation2 continuation2) {
        super(2, continuation2);
        this.stream = fileOutputStream;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CloseStreamContinuation) create((Continuation2) obj2, (TaskScope) obj)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new CloseStreamContinuation(stream, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failure handed in is rethrown before close is reached.
            ResultChecks.throwOnFailure(obj);
            // An IOException from close propagates undeclared through rethrow.
            this.stream.close();
            return VoidResult.INSTANCE;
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
