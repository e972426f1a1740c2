package app.scanner.ui;

import java.io.FileOutputStream;

/**
 * Writes one byte array in full to three caller-owned streams, none of which is closed here.
 */
public final class WriteBytesToThree extends Sc.j implements ad.p_2 {
    public final byte[] bytes;
    public final FileOutputStream firstStream;
    public final FileOutputStream secondStream;
    public final FileOutputStream thirdStream;

    /**
     * The parameter order is first stream, bytes, second stream, third stream, which differs from
     * the field order. l keeps the same order.
     */
    public WriteBytesToThree(FileOutputStream fileOutputStream, byte[] bArr, FileOutputStream fileOutputStream2, FileOutputStream fileOutputStream3, Qc.c_2 continuation) {
        super(2, continuation);
        this.firstStream = fileOutputStream;
        this.bytes = bArr;
        this.secondStream = fileOutputStream2;
        this.thirdStream = fileOutputStream3;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((WriteBytesToThree) l((Qc.c_2) obj2, (nd.w_2) obj)).n(Mc.w_2.a);
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object obj) {
        return new WriteBytesToThree(this.firstStream, this.bytes, this.secondStream, this.thirdStream, continuation);
    }

    @Override
    public final Object n(Object obj) {
        try {
            k2.f_2.D(obj);
            // The writes run in sequence. An empty array writes nothing, and a failed write skips
            // the later streams.
            this.firstStream.write(this.bytes);
            this.secondStream.write(this.bytes);
            this.thirdStream.write(this.bytes);
            return Mc.w_2.a;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
