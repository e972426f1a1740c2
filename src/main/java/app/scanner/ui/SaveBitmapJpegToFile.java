package app.scanner.ui;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Opens the file in fileRef.element and writes the bitmap into it as JPEG at quality 100.
 */
public final class SaveBitmapJpegToFile extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final kotlin.jvm.internal.Ref.ObjectRef fileRef;

    public SaveBitmapJpegToFile(kotlin.jvm.internal.Ref.ObjectRef objectRef, Bitmap bitmap, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fileRef = objectRef;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBitmapJpegToFile) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SaveBitmapJpegToFile(this.fileRef, this.bitmap, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.ResultKt.throwOnFailure(obj);
            // The stream is opened when the body runs. FileNotFoundException is thrown before
            // compress starts, and a non-File in fileRef.element throws ClassCastException.
            try (FileOutputStream out = new FileOutputStream((File) this.fileRef.element)) {
                return Boolean.valueOf(this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
