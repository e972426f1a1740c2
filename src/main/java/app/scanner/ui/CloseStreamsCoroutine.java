/*
 * Closes six FileOutputStreams in a fixed order, $stream0 first and $stream5 last, as the body of
 * a Kotlin coroutine lambda. A close that throws stops the sequence, leaving the streams after it
 * open, and its exception propagates unwrapped through sneakyThrow.
 */
package app.scanner.ui;

import java.io.FileOutputStream;

public final class CloseStreamsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FileOutputStream $stream0;
    public final FileOutputStream $stream1;
    public final FileOutputStream $stream2;
    public final FileOutputStream $stream3;
    public final FileOutputStream $stream4;
    public final FileOutputStream $stream5;

    public CloseStreamsCoroutine(FileOutputStream fileOutputStream, FileOutputStream fileOutputStream2, FileOutputStream fileOutputStream3, FileOutputStream fileOutputStream4, FileOutputStream fileOutputStream5, FileOutputStream fileOutputStream6, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$stream0 = fileOutputStream;
        this.$stream1 = fileOutputStream2;
        this.$stream2 = fileOutputStream3;
        this.$stream3 = fileOutputStream4;
        this.$stream4 = fileOutputStream5;
        this.$stream5 = fileOutputStream6;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CloseStreamsCoroutine(this.$stream0, this.$stream1, this.$stream2, this.$stream3, this.$stream4, this.$stream5, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CloseStreamsCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // throwOnFailure rethrows if the coroutine was resumed with a failure, before any
            // stream is closed.
            kotlin.ResultKt.throwOnFailure(obj);
            // Closing a FileOutputStream that is already closed does nothing, so a stream passed
            // twice is harmless here.
            this.$stream0.close();
            this.$stream1.close();
            this.$stream2.close();
            this.$stream3.close();
            this.$stream4.close();
            this.$stream5.close();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that the overridden method does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
