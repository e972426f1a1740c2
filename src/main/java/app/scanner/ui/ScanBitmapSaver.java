package app.scanner.ui;

/**
 * Writes processedBitmap twice: unfiltered to $thumbOut, then filtered to $fileOut. ScanPageSaver
 * routes the two copies the other way.
 */
public final class ScanBitmapSaver extends Sc.j implements ad.p_2 {
    public final java.io.FileOutputStream $thumbOut;
    public final com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity this$0;
    public final java.io.FileOutputStream $fileOut;

    public ScanBitmapSaver(java.io.FileOutputStream fileOutputStream, com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity documentScanActivity, java.io.FileOutputStream fileOutputStream2, Qc.c_2 completion) {
        super(2, completion);
        this.$thumbOut = fileOutputStream;
        this.this$0 = documentScanActivity;
        this.$fileOut = fileOutputStream2;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 completion, java.lang.Object value) {
        com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity activity = this.this$0;
        return new ScanBitmapSaver(this.$thumbOut, activity, this.$fileOut, completion);
    }

    @Override
    public final java.lang.Object j(java.lang.Object scope, java.lang.Object completion) {
        return ((ScanBitmapSaver) l((Qc.c_2) completion, (nd.w_2) scope)).n(Mc.w_2.a);
    }

    @Override
    public final java.lang.Object n(java.lang.Object result) {
        k2.f_2.D(result);
        // processedBitmap must already be set, or this throws NullPointerException. This compress
        // result is ignored.
        app.imagefilter.ImageEffects.processedBitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, this.$thumbOut);
        android.graphics.Bitmap bitmap = app.imagefilter.ImageEffects.processedBitmap;
        bd.i_2.e(bitmap, "bitmap");
        ScanTypeCompanion companion = com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity.scanType;
        // The unfiltered copy is fully written before applyFilter runs. Only this second compress
        // result is returned.
        return this.this$0.applyFilter(bitmap).compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, this.$fileOut);
    }
}
