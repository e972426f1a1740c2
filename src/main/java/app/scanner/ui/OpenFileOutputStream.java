package app.scanner.ui;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Opens a FileOutputStream for one fixed file. The stream is returned and not closed here, so the
 * caller owns it and must close it.
 */
public final class OpenFileOutputStream extends Sc.j implements ad.p_2 {
    public final File file;

    public OpenFileOutputStream(File file, Qc.c_2 continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((OpenFileOutputStream) l((Qc.c_2) obj2, (nd.w_2) obj)).n(Mc.w_2.a);
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object obj) {
        return new OpenFileOutputStream(this.file, continuation);
    }

    @Override
    public final Object n(Object obj) {
        try {
            k2.f_2.D(obj);
            // This creates the file if it is absent and truncates it if it exists. A directory or
            // unwritable path throws FileNotFoundException, which is rethrown unchecked.
            return new FileOutputStream(this.file);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original exception propagates unchanged even though it is
        // checked.
        throw (T) thrown;
    }
}
