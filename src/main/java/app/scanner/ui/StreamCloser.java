package app.scanner.ui;

/**
 * Closes $exportStream. After this, nothing can write to it.
 */
public final class StreamCloser extends Sc.j implements ad.p_2 {
    public final java.io.FileOutputStream $exportStream;

    public StreamCloser(java.io.FileOutputStream fileOutputStream, Qc.c_2 completion) {
        super(2, completion);
        this.$exportStream = fileOutputStream;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 completion, java.lang.Object value) {
        return new StreamCloser(this.$exportStream, completion);
    }

    @Override
    public final java.lang.Object j(java.lang.Object scope, java.lang.Object completion) {
        // n's return is dropped, so this always yields the unit value.
        StreamCloser closer = (StreamCloser) l((Qc.c_2) completion, (nd.w_2) scope);
        Mc.w_2 unit = Mc.w_2.a;
        closer.n(unit);
        return unit;
    }

    @Override
    public final java.lang.Object n(java.lang.Object result) {
        try {
            k2.f_2.D(result);
            // An IOException from close propagates unwrapped through rethrow$.
            this.$exportStream.close();
            return Mc.w_2.a;
        } catch (java.lang.Throwable error) {
            throw rethrow$(error);
        }
    }

    private static <T extends java.lang.Throwable> RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
