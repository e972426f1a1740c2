package app.scanner.ui;

/**
 * Saves a page twice: the raw bitmap to $fileOut and the filtered one to $thumbOut.
 * ScanBitmapSaver routes them the other way.
 */
public final class ScanPageSaver extends Sc.j implements ad.p_2 {
    public final android.graphics.Bitmap $bitmap;
    public final java.io.FileOutputStream $fileOut;
    public final com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity this$0;
    public final java.io.FileOutputStream $thumbOut;

    public ScanPageSaver(android.graphics.Bitmap bitmap, java.io.FileOutputStream fileOutputStream, com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity documentScanActivity, java.io.FileOutputStream fileOutputStream2, Qc.c_2 completion) {
        super(2, completion);
        this.$bitmap = bitmap;
        this.$fileOut = fileOutputStream;
        this.this$0 = documentScanActivity;
        this.$thumbOut = fileOutputStream2;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 completion, java.lang.Object value) {
        com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity activity = this.this$0;
        java.io.FileOutputStream fileOutputStream2 = this.$thumbOut;
        return new ScanPageSaver(this.$bitmap, this.$fileOut, activity, fileOutputStream2, completion);
    }

    @Override
    public final java.lang.Object j(java.lang.Object scope, java.lang.Object completion) {
        return ((ScanPageSaver) l((Qc.c_2) completion, (nd.w_2) scope)).n(Mc.w_2.a);
    }

    @Override
    public final java.lang.Object n(java.lang.Object result) {
        k2.f_2.D(result);
        android.graphics.Bitmap.CompressFormat compressFormat = android.graphics.Bitmap.CompressFormat.JPEG;
        java.io.FileOutputStream fileOutputStream = this.$fileOut;
        android.graphics.Bitmap bitmap = this.$bitmap;
        // Writes the raw copy before applyFilter is called, so the file holds unfiltered pixels
        // whatever applyFilter does to its argument. This result is ignored.
        bitmap.compress(compressFormat, 100, fileOutputStream);
        ScanTypeCompanion companion = com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity.scanType;
        // Only the filtered write's success is returned.
        return this.this$0.applyFilter(bitmap).compress(compressFormat, 100, this.$thumbOut);
    }
}
