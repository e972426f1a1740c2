/*
 * Encodes a Bitmap as JPEG into a FileOutputStream given at construction and returns the Boolean
 * from compress. The stream is neither flushed nor closed here; the caller keeps ownership. invoke
 * binds a copy to the given continuation and runs it at once.
 */
package app.scanner.ui;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

public final class CompressBitmapJpeg extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final FileOutputStream stream;

    public CompressBitmapJpeg(Bitmap bitmap, FileOutputStream fileOutputStream, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.stream = fileOutputStream;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CompressBitmapJpeg) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CompressBitmapJpeg(this.bitmap, this.stream, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Quality 100 is the top of compress's 0 to 100 scale. A false from compress is returned
        // as Boolean.FALSE, not thrown, so callers must check it.
        return Boolean.valueOf(this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, this.stream));
    }
}
