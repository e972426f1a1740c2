package app.listeners;

import java.io.FileOutputStream;

import app.coroutines.Continuation2;
import app.coroutines.SuspendBlock;
import app.coroutines.TaskScope;
import app.data.ResultChecks;
import app.functions.BinaryFunction;
import app.kotlin.VoidResult;

/**
 * A two-argument suspend block that writes the whole byte array to stream. Each run works on a
 * fresh copy built by create.
 */
public final class WriteBytesContinuation extends SuspendBlock implements BinaryFunction {
    public final FileOutputStream stream;
    public final byte[] bytes;

    public WriteBytesContinuation(FileOutputStream fileOutputStream, byte[] bytes, Continuation2 continuation2) {
        super(2, continuation2);
        this.stream = fileOutputStream;
        this.bytes = bytes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the scope and obj2 the continuation. A new instance runs, so this one keeps its
        // captured stream and bytes.
        return ((WriteBytesContinuation) create((Continuation2) obj2, (TaskScope) obj)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new WriteBytesContinuation(stream, bytes, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failure handed in from the previous step is rethrown before any byte is written.
            ResultChecks.throwOnFailure(obj);
            this.stream.write(this.bytes);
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
