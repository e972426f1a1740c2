package app.scanner.ui;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Opens a FileOutputStream for one fixed file. The returned stream stays open, so the caller owns
 * it and must close it.
 */
public final class OpenScanFileStream extends Sc.j implements ad.p_2 {
    public final File file;

    public OpenScanFileStream(File file, Qc.c_2 continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((OpenScanFileStream) l((Qc.c_2) obj2, (nd.w_2) obj)).n(Mc.w_2.a);
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object obj) {
        return new OpenScanFileStream(this.file, continuation);
    }

    @Override
    public final Object n(Object obj) {
        try {
            k2.f_2.D(obj);
            // This creates or truncates the file. An unopenable path throws FileNotFoundException,
            // which is rethrown unchecked.
            return new FileOutputStream(this.file);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
