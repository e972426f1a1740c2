/*
 * Target with a fixed size of Integer.MIN_VALUE for both sides that reports this size at once and
 * ignores lifecycle and load callbacks. It leaves onLoadStarted and onResourceReady to subclasses.
 */
package app.target;

import android.graphics.drawable.Drawable;

import w3.l_2;

public abstract class SizedTarget implements Target {

    public final int width;
    public final int height;
    public s3.c_2 request;

    public SizedTarget() {
        // The constructor throws IllegalArgumentException if l_2.i rejects the pair, before any
        // field is set.
        if (!l_2.i(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException(
                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override
    public final void getSize(s3.f_2 cb) {
        // The callback is answered synchronously, so no callback is kept and removeCallback has
        // nothing to remove.
        cb.k(width, height);
    }

    @Override
    public final void removeCallback(s3.f_2 cb) {
    }

    @Override
    public final s3.c_2 getRequest() {
        return request;
    }

    @Override
    public final void setRequest(s3.c_2 request) {
        this.request = request;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }
}
