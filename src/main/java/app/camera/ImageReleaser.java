/*
 * Closes each camera Image that the base cache manager releases, and ignores any exception from
 * close.
 */
package app.camera;

import android.media.Image;

public final class ImageReleaser extends BitmapCacheManager {
    @Override
    public final void release(Object config, boolean stats) {
        Image image = (Image) config;

        try {
            image.close();
        } catch (Exception e) {
        }

    }

    public ImageReleaser(int count, Class type) {
        super(count, type);
    }
}
