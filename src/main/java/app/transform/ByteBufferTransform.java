/*
 * Transforms a C_2 resource according to mode. Mode 0, the mode of the shared IDENTITY instance,
 * returns the input unchanged. Any other mode reads the ByteBuffer reached through the resource
 * and wraps its bytes in a new A_2.
 */
package app.transform;

import a3.i_2;

import c3.C_2;

import app.bitmap.transform.A_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import n3.f_2;

public final class ByteBufferTransform implements app.transform.BufferTransform {

    public static final ByteBufferTransform IDENTITY =
            new ByteBufferTransform(0);

    public final int mode;

    public ByteBufferTransform(int mode) {
        this.mode = mode;
    }

    @Override
    public final C_2 transform(C_2 resource, i_2 options) {
        // Mode 0 returns the very same resource object, so no copy is made and later changes to it
        // are shared.
        switch (this.mode) {
            case 0:
                return resource;
            default: {
                // Copy the resource's buffer into a byte array resource
                ByteBuffer buffer = ((f_2) ((n3.b_2) resource.get()).a.b).a.d.asReadOnlyBuffer();
                AtomicReference bufferRef = w3.a_2.a;
                Fc.a_2 backingArray;
                if (!buffer.isReadOnly() && buffer.hasArray()) {
                    byte[] array = buffer.array();
                    int arrayOffset = buffer.arrayOffset();
                    int limit = buffer.limit();
                    backingArray = new Fc.a_2(array, arrayOffset, limit);
                } else {
                    backingArray = null;
                }
                byte[] bytes;
                // The backing array is reused directly only when the view starts at offset 0 and
                // its limit spans the whole array; otherwise the bytes are copied.
                if (backingArray != null && backingArray.b == 0 && backingArray.c == backingArray.a.length) {
                    bytes = buffer.array();
                } else {
                    ByteBuffer readOnly = buffer.asReadOnlyBuffer();
                    // The copy covers indices 0 up to limit regardless of the buffer's current
                    // position; for a buffer with limit 10 this yields a 10-byte array.
                    bytes = new byte[readOnly.limit()];
                    ((Buffer) readOnly).position(0);
                    readOnly.get(bytes);
                }
                // Either path hands A_2 an array holding exactly the buffer's bytes from 0 to its
                // limit.
                return new A_2(bytes);
            }
        }
    }

}
