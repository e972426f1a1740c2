package app.scanner.ui;

/**
 * Closes all six streams in a fixed order.
 */
public final class MultiStreamCloser extends Sc.j implements ad.p_2 {
    public final java.io.FileOutputStream $fileOut;
    public final java.io.FileOutputStream $thumbOut;
    public final java.io.FileOutputStream $exportStream;
    public final java.io.FileOutputStream $archiveOut;
    public final java.io.FileOutputStream $archiveThumbOut;
    public final java.io.FileOutputStream $thumbPdfOut;

    /**
     * All six parameters share one type, so swapping two still compiles. The argument order must
     * match the field each stream belongs to.
     */
    public MultiStreamCloser(java.io.FileOutputStream fileOutputStream, java.io.FileOutputStream fileOutputStream2, java.io.FileOutputStream fileOutputStream3, java.io.FileOutputStream fileOutputStream4, java.io.FileOutputStream fileOutputStream5, java.io.FileOutputStream fileOutputStream6, Qc.c_2 completion) {
        super(2, completion);
        this.$fileOut = fileOutputStream;
        this.$thumbOut = fileOutputStream2;
        this.$exportStream = fileOutputStream3;
        this.$archiveOut = fileOutputStream4;
        this.$archiveThumbOut = fileOutputStream5;
        this.$thumbPdfOut = fileOutputStream6;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 completion, java.lang.Object value) {
        java.io.FileOutputStream fileOutputStream5 = this.$archiveThumbOut;
        java.io.FileOutputStream fileOutputStream6 = this.$thumbPdfOut;
        // Keeps the constructor's argument order so that each copy closes the same streams.
        return new MultiStreamCloser(this.$fileOut, this.$thumbOut, this.$exportStream, this.$archiveOut, fileOutputStream5, fileOutputStream6, completion);
    }

    @Override
    public final java.lang.Object j(java.lang.Object scope, java.lang.Object completion) {
        MultiStreamCloser closer = (MultiStreamCloser) l((Qc.c_2) completion, (nd.w_2) scope);
        Mc.w_2 unit = Mc.w_2.a;
        closer.n(unit);
        return unit;
    }

    @Override
    public final java.lang.Object n(java.lang.Object result) {
        try {
            k2.f_2.D(result);
            // If any close throws, the streams after it stay open and the error propagates
            // unwrapped.
            this.$fileOut.close();
            this.$thumbOut.close();
            this.$exportStream.close();
            this.$archiveOut.close();
            this.$archiveThumbOut.close();
            this.$thumbPdfOut.close();
            return Mc.w_2.a;
        } catch (java.lang.Throwable error) {
            throw rethrow$(error);
        }
    }

    private static <T extends java.lang.Throwable> RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
