/*
 * Callable that renders a watermark from its config and wraps the bitmap in an rx Single.
 */
package app.watermark.ui;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

import rx.Single;
import watermarking.WatermarkConfig;
import watermarking.WatermarkRenderer;

public final class BitmapLoader implements Callable<Single<Bitmap>> {
    // Fields
    public final WatermarkConfig source;

    /**
     * The renderer argument is not stored; only the config is kept.
     */
    public BitmapLoader(final WatermarkRenderer errorHandler, final WatermarkConfig source) {
        this.source = source;
    }

    @Override
    public final Single<Bitmap> call() {
        // The rendering runs inside call, on the caller's thread, each time call is invoked.
        return Single.just(WatermarkRenderer.renderWatermark(source));
    }
}
