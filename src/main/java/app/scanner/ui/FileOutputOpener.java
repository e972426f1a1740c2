package app.scanner.ui;

/**
 * Opens a stream on $pdfFile. The caller owns it and must close it.
 */
public final class FileOutputOpener extends Sc.j implements ad.p_2 {
    public final java.io.File $pdfFile;

    public FileOutputOpener(java.io.File file, Qc.c_2 completion) {
        super(2, completion);
        this.$pdfFile = file;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 completion, java.lang.Object value) {
        return new FileOutputOpener(this.$pdfFile, completion);
    }

    @Override
    public final java.lang.Object j(java.lang.Object scope, java.lang.Object completion) {
        return ((FileOutputOpener) l((Qc.c_2) completion, (nd.w_2) scope)).n(Mc.w_2.a);
    }

    @Override
    public final java.lang.Object n(java.lang.Object result) {
        try {
            k2.f_2.D(result);
            // An existing file is truncated. If the file cannot be created, FileNotFoundException
            // is rethrown unwrapped.
            return new java.io.FileOutputStream(this.$pdfFile);
        } catch (java.lang.Throwable error) {
            throw rethrow$(error);
        }
    }

    private static <T extends java.lang.Throwable> RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
