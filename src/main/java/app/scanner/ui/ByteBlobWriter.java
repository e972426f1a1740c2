/*
 * Coroutine body that writes a byte array taken from a shared Ref holder to an open file stream.
 * The holder is captured rather than the array, so the bytes written are whatever element holds
 * when the body runs. The caller can therefore fill the holder after building this object. invoke
 * runs a fresh copy made by create and returns Unit.
 */
package app.scanner.ui;

/**
 * Writes the byte array held in $storageManaging.element. The stream is left open for the caller to
 * close.
 */
public final class ByteBlobWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final java.io.FileOutputStream $this_use;
    /**
     * Shared mutable holder. create passes this same holder to the copy, so the copy sees any
     * later assignment to element.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef $storageManaging;

    public ByteBlobWriter(java.io.FileOutputStream fileOutputStream, kotlin.jvm.internal.Ref.ObjectRef bytesRef, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$this_use = fileOutputStream;
        this.$storageManaging = bytesRef;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        return new ByteBlobWriter(this.$this_use, this.$storageManaging, completion);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
        ByteBlobWriter writer = (ByteBlobWriter) create(scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        try {
            kotlin.ResultKt.throwOnFailure(result);
            java.io.FileOutputStream fileOutputStream = this.$this_use;
            // Throws ClassCastException if element holds anything other than a byte[].
            fileOutputStream.write((byte[]) this.$storageManaging.element);
            return kotlin.Unit.INSTANCE;
        } catch (java.lang.Throwable error) {
            throw rethrow$(error);
        }
    }

    /**
     * Lets checked exceptions such as IOException leave invokeSuspend unwrapped; the cast to the
     * erased T is unchecked.
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
