package imageload;

import android.graphics.drawable.Drawable;

/** Receives a picture that is loaded in the background, and the placeholders before and after. */
public interface ImageTarget {
    void onDrawableLoaded(Drawable drawable);

    void onLoadCleared(Drawable drawable);

    void onPrepareLoad(Drawable drawable);
}
