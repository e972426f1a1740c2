/*
 * Writes one scanned page three ways as a coroutine body: $bitmapBytes unchanged to $outputStream,
 * the unfiltered bitmap as JPEG to $tempStream, and the activity's filtered version as JPEG to
 * $jpegStream. The steps run in that order, and the first failure stops the rest, propagating
 * unwrapped through sneakyThrow. No stream is flushed or closed here, so the caller must close all
 * three.
 */
package app.scanner.ui;

import android.graphics.Bitmap;

import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;

import java.io.FileOutputStream;

public final class SaveBitmapCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FileOutputStream $outputStream;
    public final byte[] $bitmapBytes;
    public final Bitmap $bitmap;
    public final FileOutputStream $tempStream;
    public final DocumentScanActivity $activity;
    public final FileOutputStream $jpegStream;

    public SaveBitmapCoroutine(FileOutputStream fileOutputStream, byte[] bArr, Bitmap bitmap, FileOutputStream fileOutputStream2, DocumentScanActivity documentScanActivity, FileOutputStream fileOutputStream3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$outputStream = fileOutputStream;
        this.$bitmapBytes = bArr;
        this.$bitmap = bitmap;
        this.$tempStream = fileOutputStream2;
        this.$activity = documentScanActivity;
        this.$jpegStream = fileOutputStream3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SaveBitmapCoroutine(this.$outputStream, this.$bitmapBytes, this.$bitmap, this.$tempStream, this.$activity, this.$jpegStream, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance over the same streams and data and runs it with Unit.
        return ((SaveBitmapCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.ResultKt.throwOnFailure(obj);
            this.$outputStream.write(this.$bitmapBytes);
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            // Quality 100 is the top of compress's 0 to 100 scale.
            this.$bitmap.compress(compressFormat, 100, this.$tempStream);
            ScanType scanType = DocumentScanActivity.scanType;
            // applyFilter's result is what gets compressed; the coroutine's result is the Boolean
            // from compress, true on success.
            return this.$activity.applyFilter(this.$bitmap).compress(compressFormat, 100, this.$jpegStream);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that the overridden method does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
