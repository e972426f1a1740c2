package app.scanner.ui;

/**
 * Compresses the bitmap as JPEG at quality 100. The stream is not flushed or closed here.
 */
public final class BitmapJpegSaver extends Sc.j implements ad.p_2 {
    public final android.graphics.Bitmap $this_use;
    public final java.io.FileOutputStream $thumbOut;

    public BitmapJpegSaver(android.graphics.Bitmap bitmap, java.io.FileOutputStream fileOutputStream, Qc.c_2 completion) {
        super(2, completion);
        this.$this_use = bitmap;
        this.$thumbOut = fileOutputStream;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 completion, java.lang.Object value) {
        return new BitmapJpegSaver(this.$this_use, this.$thumbOut, completion);
    }

    @Override
    public final java.lang.Object j(java.lang.Object scope, java.lang.Object completion) {
        return ((BitmapJpegSaver) l((Qc.c_2) completion, (nd.w_2) scope)).n(Mc.w_2.a);
    }

    @Override
    public final java.lang.Object n(java.lang.Object result) {
        k2.f_2.D(result);
        // Returns false if compression fails, and the caller has to check it.
        return java.lang.Boolean.valueOf(this.$this_use.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, this.$thumbOut));
    }
}
