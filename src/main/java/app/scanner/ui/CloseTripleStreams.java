package app.scanner.ui;

import java.io.FileOutputStream;

/**
 * Closes three caller-opened streams in order.
 */
public final class CloseTripleStreams extends Sc.j implements ad.p_2 {
    public final FileOutputStream firstStream;
    public final FileOutputStream secondStream;
    public final FileOutputStream thirdStream;

    public CloseTripleStreams(FileOutputStream fileOutputStream, FileOutputStream fileOutputStream2, FileOutputStream fileOutputStream3, Qc.c_2 continuation) {
        super(2, continuation);
        this.firstStream = fileOutputStream;
        this.secondStream = fileOutputStream2;
        this.thirdStream = fileOutputStream3;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((CloseTripleStreams) l((Qc.c_2) obj2, (nd.w_2) obj)).n(Mc.w_2.a);
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object obj) {
        return new CloseTripleStreams(this.firstStream, this.secondStream, this.thirdStream, continuation);
    }

    @Override
    public final Object n(Object obj) {
        try {
            k2.f_2.D(obj);
            // The closes run in sequence. An exception from an earlier close skips the later ones,
            // which then stay open, and it is rethrown unchecked.
            this.firstStream.close();
            this.secondStream.close();
            this.thirdStream.close();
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
