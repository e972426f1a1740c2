/*
 * Coroutine body that closes a single export stream and returns Unit. create binds the same stream
 * to a fresh continuation, and invoke runs it at once and discards the result of invokeSuspend.
 * Closing twice is harmless for a FileOutputStream. An IOException from close reaches the caller
 * unwrapped through rethrow$.
 */
package app.scanner.ui;

public final class StreamCloser extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final java.io.FileOutputStream $exportStream;

    public StreamCloser(java.io.FileOutputStream fileOutputStream, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$exportStream = fileOutputStream;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        return new StreamCloser(this.$exportStream, completion);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
        StreamCloser closer = (StreamCloser) create(scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        closer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        try {
            kotlin.ResultKt.throwOnFailure(result);
            this.$exportStream.close();
            return kotlin.Unit.INSTANCE;
        } catch (java.lang.Throwable error) {
            throw rethrow$(error);
        }
    }

    /**
     * Lets a checked IOException from close escape unchanged; the cast to the erased T is
     * unchecked.
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
