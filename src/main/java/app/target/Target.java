/*
 * Contract for anything that receives a load: callbacks for start, failure, ready and cleared, a
 * size query answered through a callback, and storage for the request.
 */
package app.target;

import android.graphics.drawable.Drawable;

import app.camera.pipeline.i_2;

public interface Target extends i_2 {

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(Object resource, u3.c_2 transition);

    void onLoadCleared(Drawable placeholder);

    void getSize(s3.f_2 cb);

    void removeCallback(s3.f_2 cb);

    void setRequest(s3.c_2 request);

    s3.c_2 getRequest();
}
