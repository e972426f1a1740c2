/*
 * Closes three FileOutputStreams in the order first, second, third and returns Unit. create copies
 * the three stream references into a new instance bound to the given continuation, and invoke runs
 * that copy straight away. Exceptions from the Result check or any close reach the caller
 * unchanged.
 */
package app.scanner.ui;

import java.io.FileOutputStream;

public final class CloseThreeStreams extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FileOutputStream firstStream;
    public final FileOutputStream secondStream;
    public final FileOutputStream thirdStream;

    public CloseThreeStreams(FileOutputStream fileOutputStream, FileOutputStream fileOutputStream2, FileOutputStream fileOutputStream3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.firstStream = fileOutputStream;
        this.secondStream = fileOutputStream2;
        this.thirdStream = fileOutputStream3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CloseThreeStreams) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CloseThreeStreams(this.firstStream, this.secondStream, this.thirdStream, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.ResultKt.throwOnFailure(obj);
            // Closing stops at the first failure. For example, if the second close throws, the
            // third stream is never closed.
            this.firstStream.close();
            this.secondStream.close();
            this.thirdStream.close();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The original exception object is thrown again, so callers can catch IOException
            // directly.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
