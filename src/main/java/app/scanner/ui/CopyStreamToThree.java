/*
 * Reads an InputStream fully into memory and writes those same bytes to three FileOutputStreams,
 * returning the count copied to the third as a Long. None of the four streams is closed here.
 * invoke binds a copy of this block to the given continuation and runs it at once.
 */
package app.scanner.ui;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;

public final class CopyStreamToThree extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final InputStream input;
    public final FileOutputStream firstOutput;
    public final FileOutputStream secondOutput;
    public final FileOutputStream thirdOutput;

    public CopyStreamToThree(InputStream inputStream, FileOutputStream fileOutputStream, FileOutputStream fileOutputStream2, FileOutputStream fileOutputStream3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.input = inputStream;
        this.firstOutput = fileOutputStream;
        this.secondOutput = fileOutputStream2;
        this.thirdOutput = fileOutputStream3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CopyStreamToThree) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CopyStreamToThree(this.input, this.firstOutput, this.secondOutput, this.thirdOutput, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The input is read once, then the same bytes are copied to each output, one after another, in this order.
        byte[] data = ByteStreamsKt.readBytes(this.input);
        // Each copy wraps the array in a new ByteArrayInputStream, so every output starts at byte
        // 0. With the 8192-byte buffer, a 20000-byte input is copied in chunks of 8192, 8192 and
        // 3616.
        ByteStreamsKt.copyTo(new ByteArrayInputStream(data), this.firstOutput, 8192);
        ByteStreamsKt.copyTo(new ByteArrayInputStream(data), this.secondOutput, 8192);
        // The returned count equals data.length, such as 20000 in the example above. An empty
        // input writes nothing and returns 0.
        return Long.valueOf(ByteStreamsKt.copyTo(new ByteArrayInputStream(data), this.thirdOutput, 8192));
    }
}
