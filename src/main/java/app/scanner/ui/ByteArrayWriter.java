package app.scanner.ui;

/**
 * Writes the whole array in one call. An empty array writes nothing, and a null one throws
 * NullPointerException.
 */
public final class ByteArrayWriter extends Sc.j implements ad.p_2 {
    public final java.io.FileOutputStream $this_use;
    public final byte[] $bytes;

    public ByteArrayWriter(java.io.FileOutputStream fileOutputStream, byte[] bArr, Qc.c_2 completion) {
        super(2, completion);
        this.$this_use = fileOutputStream;
        this.$bytes = bArr;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 completion, java.lang.Object value) {
        return new ByteArrayWriter(this.$this_use, this.$bytes, completion);
    }

    @Override
    public final java.lang.Object j(java.lang.Object scope, java.lang.Object completion) {
        // n's return is dropped, so this always yields the unit value.
        ByteArrayWriter writer = (ByteArrayWriter) l((Qc.c_2) completion, (nd.w_2) scope);
        Mc.w_2 unit = Mc.w_2.a;
        writer.n(unit);
        return unit;
    }

    @Override
    public final java.lang.Object n(java.lang.Object result) {
        try {
            k2.f_2.D(result);
            // The stream stays open, and closing it is the caller's job.
            this.$this_use.write(this.$bytes);
            return Mc.w_2.a;
        } catch (java.lang.Throwable error) {
            throw rethrow$(error);
        }
    }

    private static <T extends java.lang.Throwable> RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
