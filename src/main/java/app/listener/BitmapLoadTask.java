/*
 * Renders a watermark bitmap from the stored config when called, and returns it wrapped in an rx
 * Single that emits that one bitmap.
 */
package app.listener;

import android.graphics.Bitmap;

import watermarking.WatermarkConfig;
import watermarking.WatermarkRenderer;
import rx.Single;
import java.util.concurrent.Callable;


public final class BitmapLoadTask implements Callable {

    public final WatermarkConfig config;

    public BitmapLoadTask(WatermarkRenderer renderer, WatermarkConfig config) {
        this.config = config;
    }

    @Override
    public final Object call() {
        // Rendering runs synchronously on whichever thread invokes call.
        Bitmap bitmap = WatermarkRenderer.renderWatermark(this.config);
        return Single.just(bitmap);
    }
}
