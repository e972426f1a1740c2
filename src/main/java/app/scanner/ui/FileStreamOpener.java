package app.scanner.ui;

/**
 * Opens a stream on $normalFile. The caller owns it and must close it.
 */
public final class FileStreamOpener extends Sc.j implements ad.p_2 {
    public final java.io.File $normalFile;

    public FileStreamOpener(java.io.File file, Qc.c_2 completion) {
        super(2, completion);
        this.$normalFile = file;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 completion, java.lang.Object value) {
        return new FileStreamOpener(this.$normalFile, completion);
    }

    @Override
    public final java.lang.Object j(java.lang.Object scope, java.lang.Object completion) {
        return ((FileStreamOpener) l((Qc.c_2) completion, (nd.w_2) scope)).n(Mc.w_2.a);
    }

    @Override
    public final java.lang.Object n(java.lang.Object result) {
        try {
            k2.f_2.D(result);
            // An existing file is truncated. If the file cannot be created, FileNotFoundException
            // is rethrown unwrapped.
            return new java.io.FileOutputStream(this.$normalFile);
        } catch (java.lang.Throwable error) {
            throw rethrow$(error);
        }
    }

    private static <T extends java.lang.Throwable> RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
