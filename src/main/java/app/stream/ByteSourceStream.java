/*
 * Serves one InputStream interface from two kinds of source, chosen by the mode set in each
 * constructor and checked by a switch in every method. Mode 0 passes reads, skips and close
 * through to the wrapped stream and only watches for end of data. Mode 1 reads from the ByteBuffer
 * itself, advancing its position, and is the only mode with working mark and reset.
 */
package app.stream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * {@link InputStream} over either another {@link InputStream} (mode 0) or a
 * {@link ByteBuffer} (mode 1).
 *
 * <p>In mode 0, {@code markPosition} is the value reported by {@link #available()}
 * and drops to zero once the wrapped stream reports its end. In mode 1 it holds
 * the saved mark position, or -1 when no mark is set.
 */
public final class ByteSourceStream extends InputStream {
    public int markPosition;
    public final Object source;
    public final int mode;

    /**
     * Records the buffer's current position; readLimit is ignored, so the mark stays valid however
     * many bytes are read after it.
     */
    private final synchronized void saveMark(int readLimit) {
        this.markPosition = ((ByteBuffer) this.source).position();
    }

    private final synchronized void resetToMark() throws IOException {
        int mark = this.markPosition;
        // -1 is the constructor's value, so a reset before any mark call fails here instead of
        // moving the buffer.
        if (mark == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        ((Buffer) (ByteBuffer) this.source).position(mark);
    }

    @Override
    public final int available() {
        switch (this.mode) {
            case 0:
                // Mode 0 reports the field rather than asking the wrapped stream: 1073741824 until
                // a read hits end of data, then 0.
                return this.markPosition;
            default:
                return ((ByteBuffer) this.source).remaining();
        }
    }

    @Override
    public void close() throws IOException {
        switch (this.mode) {
            case 0:
                ((InputStream) this.source).close();
                return;
            default:
                // The buffer needs no release, and InputStream.close does nothing.
                super.close();
                return;
        }
    }

    @Override
    public void mark(int readLimit) {
        switch (this.mode) {
            case 1:
                saveMark(readLimit);
                return;
            default:
                // Mode 0 keeps InputStream's defaults: mark does nothing, markSupported is false
                // and reset throws IOException.
                super.mark(readLimit);
                return;
        }
    }

    @Override
    public boolean markSupported() {
        switch (this.mode) {
            case 1:
                return true;
            default:
                return super.markSupported();
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        switch (this.mode) {
            case 0:
                int read = ((InputStream) this.source).read(buffer);
                if (read == -1) {
                    this.markPosition = 0;
                }
                return read;
            default:
                // InputStream.read(byte[]) calls read(buffer, 0, buffer.length), which lands in
                // the mode 1 branch of the three-argument read below.
                return super.read(buffer);
        }
    }

    @Override
    public void reset() throws IOException {
        switch (this.mode) {
            case 1:
                resetToMark();
                return;
            default:
                super.reset();
                return;
        }
    }

    @Override
    public final long skip(long n) throws IOException {
        switch (this.mode) {
            case 0:
                return ((InputStream) this.source).skip(n);
            default:
                ByteBuffer c = (ByteBuffer) this.source;
                long skipped;
                // An exhausted buffer yields -1; otherwise the skip is capped at what remains, so
                // n=10 with 4 bytes left moves the position by 4 and returns 4.
                if (!c.hasRemaining()) {
                    skipped = -1L;
                } else {
                    // The result is at most remaining(), so the new position stays within the
                    // limit and the int cast keeps the value.
                    skipped = Math.min(n, c.remaining());
                    ((Buffer) c).position((int) (c.position() + skipped));
                }
                return skipped;
        }
    }

    @Override
    public final int read() throws IOException {
        switch (this.mode) {
            case 0:
                int b = ((InputStream) this.source).read();
                if (b == -1) {
                    this.markPosition = 0;
                }
                return b;
            default:
                ByteBuffer c = (ByteBuffer) this.source;
                // Masking with 0xFF turns a signed byte such as -1 into 255, so only end of data
                // returns -1.
                return !c.hasRemaining() ? -1 : c.get() & 0xFF;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        switch (this.mode) {
            case 0:
                int read = ((InputStream) this.source).read(buffer, offset, length);
                if (read == -1) {
                    this.markPosition = 0;
                }
                return read;
            default:
                ByteBuffer c = (ByteBuffer) this.source;
                int bytesToRead;
                if (!c.hasRemaining()) {
                    bytesToRead = -1;
                } else {
                    // Reads are capped at remaining(): asking for 8 bytes with 3 left copies 3
                    // into buffer at offset and returns 3, and the next call returns -1.
                    bytesToRead = Math.min(length, c.remaining());
                    c.get(buffer, offset, bytesToRead);
                }
                return bytesToRead;
        }
    }

    public ByteSourceStream(InputStream stream) {
        super();
        this.mode = 0;
        this.source = stream;
        this.markPosition = 1073741824;
    }

    public ByteSourceStream(ByteBuffer buffer) {
        super();
        this.mode = 1;
        this.markPosition = -1;
        this.source = buffer;
    }
}
