package app.scanner.ui;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

/**
 * Writes a bitmap as JPEG into a stream it does not open or close. The caller owns the stream.
 */
public final class CompressBitmapJpeg extends Sc.j implements ad.p_2 {
    public final Bitmap bitmap;
    public final FileOutputStream stream;

    public CompressBitmapJpeg(Bitmap bitmap, FileOutputStream fileOutputStream, Qc.c_2 continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.stream = fileOutputStream;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((CompressBitmapJpeg) l((Qc.c_2) obj2, (nd.w_2) obj)).n(Mc.w_2.a);
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object obj) {
        return new CompressBitmapJpeg(this.bitmap, this.stream, continuation);
    }

    @Override
    public final Object n(Object obj) {
        k2.f_2.D(obj);
        // Quality 100 is the top of the 0 to 100 range. The boolean from compress is returned
        // boxed, and there is no catch here.
        return Boolean.valueOf(this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, this.stream));
    }
}
