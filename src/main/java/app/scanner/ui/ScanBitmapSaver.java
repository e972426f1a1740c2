/*
 * Coroutine body that encodes the shared static ImageEffects.processedBitmap twice as JPEG at
 * quality 100: unchanged into $thumbOut and after applyFilter into $fileOut. It returns whether
 * the filtered encode succeeded, and the first encode's result is not kept. The stream roles are
 * the reverse of ScanPageSaver, which sends the plain bitmap to $fileOut.
 */
package app.scanner.ui;

public final class ScanBitmapSaver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final java.io.FileOutputStream $thumbOut;
    public final com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity this$0;
    public final java.io.FileOutputStream $fileOut;

    public ScanBitmapSaver(java.io.FileOutputStream fileOutputStream, com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity documentScanActivity, java.io.FileOutputStream fileOutputStream2, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$thumbOut = fileOutputStream;
        this.this$0 = documentScanActivity;
        this.$fileOut = fileOutputStream2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity activity = this.this$0;
        return new ScanBitmapSaver(this.$thumbOut, activity, this.$fileOut, completion);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
        return ((ScanBitmapSaver) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Reads the static bitmap directly, so whatever was last stored there is what gets saved,
        // for example a bitmap set by UriSelectionHandler.
        app.imagefilter.ImageEffects.processedBitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, this.$thumbOut);
        android.graphics.Bitmap bitmap = app.imagefilter.ImageEffects.processedBitmap;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        ScanType companion = com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity.scanType;
        // The Bitmap returned by applyFilter is compressed straight into $fileOut. Neither stream
        // is closed here.
        return this.this$0.applyFilter(bitmap).compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, this.$fileOut);
    }
}
