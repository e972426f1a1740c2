/*
 * Pools byte arrays that serve as preview callback buffers for the camera held in camera. allocate
 * creates count arrays of this.size bytes and offers each one to the camera. release offers a
 * returned array back to it. Both paths hand a buffer over only while the camera state's
 * preview-size and frame-rate values are at least 1. flag is final and the constructor sets it to
 * 0, so the else branches are the ones taken.
 */
package app.camera;

import engine.StampElement;

import state.PreviewState;

import allocation.Allocator;

import options.Options;

public final class PreviewBufferRecycler extends BitmapCacheManager {
    public final StampElement camera;
    public final int flag;

    public PreviewBufferRecycler(int count, StampElement camera) {
        super(count, byte[].class);
        this.camera = camera;
        this.flag = 0;
    }

    @Override
    public final void release(Object config, boolean stats) {
        byte[] buffer = (byte[]) config;
        // A buffer is recycled only when stats is true and its length equals the current size. For
        // example, a 4096-byte buffer released while size is 8192 is simply dropped.
        if (stats && buffer.length == this.size) {
            if (flag != 0) {
                throw null;
            } else {
                StampElement stamp = this.camera;
                PreviewState state = stamp.state;
                final int threshold = 1;
                // Buffers only go back to the camera while both states are at least 1
                if (state.previewSize.value >= threshold && state.frameRate.value >= threshold) {
                    stamp.previewCamera.addCallbackBuffer(buffer);
                }
                return;
            }
        }
        return;
    }

    @Override
    public final void reset() {
        super.reset();
        if (this.flag == 1) {
            throw null;
        }
    }

    @Override
    public final void allocate(int format, Allocator allocator, Options options) {
        super.allocate(format, allocator, options);
        // size is read after super.allocate has run, and each loop pass creates a new array of
        // that many bytes.
        int s = this.size;
        for (int index = 0; index < this.count; ++index) {
            if (this.flag != 0) {
                byte[] allocatediot = new byte[s];
                throw null;
            } else {
                byte[] allocatediot = new byte[s];
                StampElement stamp = this.camera;
                PreviewState state = stamp.state;
                final int threshold = 1;
                // When either state value is below 1, the new array is not kept by the camera or
                // by this class.
                if (state.previewSize.value >= threshold && state.frameRate.value >= threshold) {
                    stamp.previewCamera.addCallbackBuffer(allocatediot);
                }
            }
        }

    }
}
