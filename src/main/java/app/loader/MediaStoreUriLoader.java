/*
 * Model loader for media-store content URIs: it claims a URI only on Android 10 (Q) or later and
 * only when ResultKt recognises it as a media-store URI. It builds load data keyed by the URI
 * itself and leaves the fetch to a ContentInterface, which receives both delegate loaders, the
 * target size, the options and the data class.
 */
package app.loader;

import app.options.ResultConsumer;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.data.ResultKt;
import app.loader.LoadData;
import app.loader.ModelLoader;

import app.keys.ObjectKey;

public final class MediaStoreUriLoader implements ModelLoader {

    public final Context appContext;
    public final ModelLoader uriLoader;
    public final ModelLoader fileLoader;
    public final Class dataClass;

    public MediaStoreUriLoader(Context context, ModelLoader uriLoader, ModelLoader fileLoader, Class dataClass) {
        // Keeping the application context stops this loader from holding on to a shorter-lived
        // context passed in by the caller.
        this.appContext = context.getApplicationContext();
        this.uriLoader = uriLoader;
        this.fileLoader = fileLoader;
        this.dataClass = dataClass;
    }

    @Override
    public boolean handles(Object uri) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ResultKt.isMediaStoreUri((Uri) uri);
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, ResultConsumer options) {
        Uri uri = (Uri) model;
        return new LoadData(
                new ObjectKey(uri),
                new ContentInterface(appContext, uriLoader, fileLoader, uri, width, height, options, dataClass)
        );
    }

}
