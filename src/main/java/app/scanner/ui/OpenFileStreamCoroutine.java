package app.scanner.ui;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Opens a FileOutputStream on $file, creating it or truncating an existing one. The returned
 * stream is left open for the caller.
 */
public final class OpenFileStreamCoroutine extends Sc.j implements ad.p_2 {
    public final File $file;

    public OpenFileStreamCoroutine(File file, Qc.c_2 continuation) {
        super(2, continuation);
        this.$file = file;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object obj) {
        return new OpenFileStreamCoroutine(this.$file, continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((OpenFileStreamCoroutine) l((Qc.c_2) obj2, (nd.w_2) obj)).n(Mc.w_2.a);
    }

    @Override
    public final Object n(Object obj) {
        try {
            k2.f_2.D(obj);
            // A FileNotFoundException here is rethrown unchecked.
            return new FileOutputStream(this.$file);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that the overridden method does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
