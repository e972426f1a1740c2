package app.scanner.ui;

/**
 * Writes the byte array held in $storageManaging.b. The stream is left open for the caller to
 * close.
 */
public final class ByteBlobWriter extends Sc.j implements ad.p_2 {
    public final java.io.FileOutputStream $this_use;
    public final P2.b_2 $storageManaging;

    public ByteBlobWriter(java.io.FileOutputStream fileOutputStream, P2.b_2 bytesRef, Qc.c_2 completion) {
        super(2, completion);
        this.$this_use = fileOutputStream;
        this.$storageManaging = bytesRef;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 completion, java.lang.Object value) {
        return new ByteBlobWriter(this.$this_use, this.$storageManaging, completion);
    }

    @Override
    public final java.lang.Object j(java.lang.Object scope, java.lang.Object completion) {
        // The return value of n is dropped, so this always yields the unit value.
        ByteBlobWriter writer = (ByteBlobWriter) l((Qc.c_2) completion, (nd.w_2) scope);
        Mc.w_2 unit = Mc.w_2.a;
        writer.n(unit);
        return unit;
    }

    @Override
    public final java.lang.Object n(java.lang.Object result) {
        try {
            k2.f_2.D(result);
            java.io.FileOutputStream fileOutputStream = this.$this_use;
            // Throws ClassCastException if b holds anything other than a byte[].
            fileOutputStream.write((byte[]) this.$storageManaging.b);
            return Mc.w_2.a;
        } catch (java.lang.Throwable error) {
            throw rethrow$(error);
        }
    }

    /**
     * The unchecked cast to T lets a checked IOException leave n as-is, neither wrapped nor
     * declared.
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
