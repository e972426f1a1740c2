package app.scanner.ui;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Opens a FileOutputStream for the File held in fileRef.a. The caller owns the returned stream and
 * must close it.
 */
public final class OpenSignatureFileStream extends Sc.j implements ad.p_2 {
    public final bd.r_2 fileRef;

    public OpenSignatureFileStream(bd.r_2 objectRef, Qc.c_2 continuation) {
        super(2, continuation);
        this.fileRef = objectRef;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((OpenSignatureFileStream) l((Qc.c_2) obj2, (nd.w_2) obj)).n(Mc.w_2.a);
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object obj) {
        return new OpenSignatureFileStream(this.fileRef, continuation);
    }

    @Override
    public final Object n(Object obj) {
        try {
            k2.f_2.D(obj);
            // fileRef.a is read when the body runs, not at construction. A non-File value throws
            // ClassCastException.
            return new FileOutputStream((File) this.fileRef.a);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
