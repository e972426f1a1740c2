/*
 * Coroutine body that saves one page as two JPEG outputs at quality 100: the bitmap as given into
 * $fileOut, and the result of applyFilter into $thumbOut. invoke returns the Boolean from the
 * second compress only, and the first compress result is dropped. Both streams stay open for the
 * caller. Unlike ScanBitmapSaver, the bitmap comes from the constructor rather than from a static.
 */
package app.scanner.ui;

public final class ScanPageSaver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final android.graphics.Bitmap $bitmap;
    public final java.io.FileOutputStream $fileOut;
    public final com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity this$0;
    public final java.io.FileOutputStream $thumbOut;

    public ScanPageSaver(android.graphics.Bitmap bitmap, java.io.FileOutputStream fileOutputStream, com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity documentScanActivity, java.io.FileOutputStream fileOutputStream2, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$bitmap = bitmap;
        this.$fileOut = fileOutputStream;
        this.this$0 = documentScanActivity;
        this.$thumbOut = fileOutputStream2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity activity = this.this$0;
        java.io.FileOutputStream fileOutputStream2 = this.$thumbOut;
        return new ScanPageSaver(this.$bitmap, this.$fileOut, activity, fileOutputStream2, completion);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
        return ((ScanPageSaver) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        android.graphics.Bitmap.CompressFormat compressFormat = android.graphics.Bitmap.CompressFormat.JPEG;
        java.io.FileOutputStream fileOutputStream = this.$fileOut;
        android.graphics.Bitmap bitmap = this.$bitmap;
        // The plain encode runs before applyFilter is called, so $fileOut gets the pixels as they
        // were passed in, whatever the filter does afterwards.
        bitmap.compress(compressFormat, 100, fileOutputStream);
        ScanType companion = com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity.scanType;
        // The filtered copy goes to $thumbOut, the reverse of the stream roles in ScanBitmapSaver.
        return this.this$0.applyFilter(bitmap).compress(compressFormat, 100, this.$thumbOut);
    }
}
