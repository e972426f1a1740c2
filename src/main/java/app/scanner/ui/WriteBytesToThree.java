/*
 * Writes one byte array to three FileOutputStreams in turn and returns Unit. The streams are
 * neither flushed nor closed, so the caller keeps ownership. invoke binds a copy to the given
 * continuation via create and runs it at once.
 */
package app.scanner.ui;

import java.io.FileOutputStream;

public final class WriteBytesToThree extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final byte[] bytes;
    public final FileOutputStream firstStream;
    public final FileOutputStream secondStream;
    public final FileOutputStream thirdStream;

    /**
     * Parameter order is first stream, then byte array, then the second and third streams. create
     * passes them back in that same order.
     */
    public WriteBytesToThree(FileOutputStream fileOutputStream, byte[] bArr, FileOutputStream fileOutputStream2, FileOutputStream fileOutputStream3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.firstStream = fileOutputStream;
        this.bytes = bArr;
        this.secondStream = fileOutputStream2;
        this.thirdStream = fileOutputStream3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WriteBytesToThree) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new WriteBytesToThree(this.firstStream, this.bytes, this.secondStream, this.thirdStream, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.ResultKt.throwOnFailure(obj);
            // Each write sends the whole array, so a 5000-byte array adds 5000 bytes to every
            // stream. An empty array writes nothing, and a null array throws NullPointerException.
            this.firstStream.write(this.bytes);
            this.secondStream.write(this.bytes);
            // If an earlier write throws, this one never runs. For example, an error on the second
            // stream leaves the third unwritten.
            this.thirdStream.write(this.bytes);
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // IOException from any write reaches the caller unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
