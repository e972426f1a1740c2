/*
 * Coroutine body that writes a whole byte array to an open file stream and returns Unit. invoke
 * builds a fresh copy through create, runs it and discards its result, so a successful call always
 * yields Unit. The stream stays open whether or not the write succeeds.
 */
package app.scanner.ui;

public final class ByteArrayWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final java.io.FileOutputStream $this_use;
    public final byte[] $bytes;

    public ByteArrayWriter(java.io.FileOutputStream fileOutputStream, byte[] bArr, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$this_use = fileOutputStream;
        this.$bytes = bArr;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        return new ByteArrayWriter(this.$this_use, this.$bytes, completion);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
        ByteArrayWriter writer = (ByteArrayWriter) create(scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        try {
            kotlin.ResultKt.throwOnFailure(result);
            // Writes every byte in one call, and an empty array writes nothing. The stream is not
            // closed here.
            this.$this_use.write(this.$bytes);
            return kotlin.Unit.INSTANCE;
        } catch (java.lang.Throwable error) {
            throw rethrow$(error);
        }
    }

    /**
     * Rethrows any Throwable unchanged, including a checked IOException, because the cast to the
     * erased type variable T performs no check. The RuntimeException return type lets callers
     * write throw rethrow$(e), so the catch block ends in a throw statement.
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
