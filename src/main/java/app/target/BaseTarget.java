/*
 * Base Target that stores the request and provides empty load and lifecycle callbacks, leaving
 * size and resource delivery to subclasses.
 */
package app.target;

import android.graphics.drawable.Drawable;

public abstract class BaseTarget implements Target {

    public s3.c_2 request;

    @Override
    public s3.c_2 getRequest() {
        return request;
    }

    @Override
    public void setRequest(s3.c_2 request) {
        this.request = request;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    /**
     * Declared final, so subclasses cannot react to destroy; they can still override the other
     * no-op callbacks.
     */
    @Override
    public final void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
