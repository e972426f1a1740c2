package app.scanner.ui;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Opens the file in fileRef.a and writes the bitmap into it as JPEG at quality 100.
 */
public final class SaveBitmapJpegToFile extends Sc.j implements ad.p_2 {
    public final Bitmap bitmap;
    public final bd.r_2 fileRef;

    public SaveBitmapJpegToFile(bd.r_2 objectRef, Bitmap bitmap, Qc.c_2 continuation) {
        super(2, continuation);
        this.fileRef = objectRef;
        this.bitmap = bitmap;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((SaveBitmapJpegToFile) l((Qc.c_2) obj2, (nd.w_2) obj)).n(Mc.w_2.a);
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object obj) {
        return new SaveBitmapJpegToFile(this.fileRef, this.bitmap, continuation);
    }

    @Override
    public final Object n(Object obj) {
        try {
            k2.f_2.D(obj);
            // The stream is opened when the body runs. FileNotFoundException is thrown before
            // compress starts, and a non-File in fileRef.a throws ClassCastException.
            return Boolean.valueOf(this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream((File) this.fileRef.a)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
