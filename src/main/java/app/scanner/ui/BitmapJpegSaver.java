/*
 * Coroutine body that encodes the captured Bitmap as JPEG at quality 100 into the given stream and
 * reports whether encoding succeeded. create copies both captured values into a fresh instance
 * bound to a new continuation. invoke runs that copy at once and returns the Boolean from
 * invokeSuspend.
 */
package app.scanner.ui;

public final class BitmapJpegSaver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final android.graphics.Bitmap $this_use;
    public final java.io.FileOutputStream $thumbOut;

    public BitmapJpegSaver(android.graphics.Bitmap bitmap, java.io.FileOutputStream fileOutputStream, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$this_use = bitmap;
        this.$thumbOut = fileOutputStream;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        return new BitmapJpegSaver(this.$this_use, this.$thumbOut, completion);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
        return ((BitmapJpegSaver) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Quality 100 is the top of the 0 to 100 range. The stream receives the encoded bytes but
        // is not closed here; the caller still owns it.
        return java.lang.Boolean.valueOf(this.$this_use.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, this.$thumbOut));
    }
}
