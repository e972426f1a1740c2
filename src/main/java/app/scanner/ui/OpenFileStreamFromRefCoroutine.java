package app.scanner.ui;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Opens a FileOutputStream on the File held in $fileRef. That File is read when the body runs, not
 * at construction, and opening truncates an existing file. The stream is left open.
 */
public final class OpenFileStreamFromRefCoroutine extends Sc.j implements ad.p_2 {
    public final bd.r_2 $fileRef;

    public OpenFileStreamFromRefCoroutine(bd.r_2 objectRef, Qc.c_2 continuation) {
        super(2, continuation);
        this.$fileRef = objectRef;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object obj) {
        return new OpenFileStreamFromRefCoroutine(this.$fileRef, continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((OpenFileStreamFromRefCoroutine) l((Qc.c_2) obj2, (nd.w_2) obj)).n(Mc.w_2.a);
    }

    @Override
    public final Object n(Object obj) {
        try {
            k2.f_2.D(obj);
            // A file that cannot be opened throws FileNotFoundException, which is rethrown
            // unchecked.
            return new FileOutputStream((File) this.$fileRef.a);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that the overridden method does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
