/*
 * Stand-in for android.graphics.Bitmap's raw pixel copies, copyPixelsFromBuffer and copyPixelsToBuffer, under
 * Robolectric's native graphics. A device's ARGB_8888 bitmaps hold each pixel's bytes as R, G, B, A, the order that
 * callers write and read (pdfbox-android hands a picture's decoded samples over so); the host's may hold them as
 * B, G, R, A, which a probe tells at the first copy (from the bytes 255, 0, 0, 255 such a host reads blue). There the
 * bytes are put in a device's order on their way in and out. The copies are made one at a time: the host's native
 * copies set up their buffer access at first use, and two threads doing so at once abort the JVM (as the pdfbox
 * thumbnails of two PDFs on coroutine threads did). Everything else is Robolectric's native bitmap shadow,
 * and in legacy graphics mode its legacy bitmap shadow is picked as before. Registered for every Robolectric run in
 * robolectric.properties.
 */
package host.graphics;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowNativeBitmap;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(value = Bitmap.class, minSdk = Build.VERSION_CODES.O, isInAndroidSdk = false,
        callNativeMethodsByDefault = true, shadowPicker = ShadowPixelOrderBitmap.Picker.class)
public class ShadowPixelOrderBitmap extends ShadowNativeBitmap {
    /** Held through each copy (see above). */
    private static final Object NATIVE_COPY = new Object();
    private static Boolean hostOrder;

    @Implementation
    protected void copyPixelsFromBuffer(Buffer src) {
        synchronized (NATIVE_COPY) {
            if (!reordered(src)) {
                reflector(BitmapReflector.class, realBitmap).copyPixelsFromBuffer(src);
                return;
            }
            int shift = shift(src);
            ByteBuffer bytes = ByteBuffer.allocate(src.remaining() << shift).order(order(src));
            if (src instanceof ByteBuffer) {
                bytes.put(((ByteBuffer) src).duplicate()).rewind();
            } else if (src instanceof ShortBuffer) {
                bytes.asShortBuffer().put(((ShortBuffer) src).duplicate());
            } else {
                bytes.asIntBuffer().put(((IntBuffer) src).duplicate());
            }
            swapRedAndBlue(bytes, bytes.limit());
            reflector(BitmapReflector.class, realBitmap).copyPixelsFromBuffer(bytes);
            src.position(src.position() + (bytes.position() >> shift));
        }
    }

    @Implementation
    protected void copyPixelsToBuffer(Buffer dst) {
        synchronized (NATIVE_COPY) {
            if (!reordered(dst)) {
                reflector(BitmapReflector.class, realBitmap).copyPixelsToBuffer(dst);
                return;
            }
            ByteBuffer bytes = ByteBuffer.allocate(dst.remaining() << shift(dst)).order(order(dst));
            reflector(BitmapReflector.class, realBitmap).copyPixelsToBuffer(bytes);
            swapRedAndBlue(bytes, bytes.position());
            bytes.flip();
            if (dst instanceof ByteBuffer) {
                ((ByteBuffer) dst).put(bytes);
            } else if (dst instanceof ShortBuffer) {
                ((ShortBuffer) dst).put(bytes.asShortBuffer());
            } else {
                ((IntBuffer) dst).put(bytes.asIntBuffer());
            }
        }
    }

    /** Whether this copy needs its bytes put in order: an ARGB_8888 bitmap on a B, G, R, A host, a buffer it takes. */
    private boolean reordered(Buffer buffer) {
        boolean taken = buffer instanceof ByteBuffer || buffer instanceof ShortBuffer || buffer instanceof IntBuffer;
        return taken && realBitmap.getConfig() == Bitmap.Config.ARGB_8888 && hostOrderSwapped();
    }

    private static boolean hostOrderSwapped() {
        if (hostOrder == null) {
            Bitmap probe = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            reflector(BitmapReflector.class, probe).copyPixelsFromBuffer(ByteBuffer.wrap(new byte[] {(byte) 255, 0, 0, (byte) 255}));
            hostOrder = probe.getPixel(0, 0) == Color.BLUE;
        }
        return hostOrder;
    }

    private static int shift(Buffer buffer) {
        return buffer instanceof ByteBuffer ? 0 : buffer instanceof ShortBuffer ? 1 : 2;
    }

    /** The byte order of the buffer's memory (a byte buffer's bytes are its memory whatever its order). */
    private static ByteOrder order(Buffer buffer) {
        return buffer instanceof ShortBuffer ? ((ShortBuffer) buffer).order()
                : buffer instanceof IntBuffer ? ((IntBuffer) buffer).order() : ByteOrder.BIG_ENDIAN;
    }

    /** Swaps the first and third byte of each pixel among the first count bytes. */
    private static void swapRedAndBlue(ByteBuffer bytes, int count) {
        for (int i = 0; i + 3 < count; i += 4) {
            byte first = bytes.get(i);
            bytes.put(i, bytes.get(i + 2));
            bytes.put(i + 2, first);
        }
    }

    /** In legacy graphics mode Robolectric's legacy bitmap shadow, in native mode this one. */
    public static final class Picker extends GraphicsShadowPicker<Object> {
        public Picker() {
            super(ShadowLegacyBitmap.class, ShadowPixelOrderBitmap.class);
        }
    }

    @ForType(Bitmap.class)
    interface BitmapReflector {
        @Direct
        void copyPixelsFromBuffer(Buffer src);

        @Direct
        void copyPixelsToBuffer(Buffer dst);
    }
}
