package app.listener;

import android.graphics.Bitmap;

import config.WatermarkConfig;
import render.WatermarkRenderer;
import app.rx.ScalarSingle;
import supplier.SingleSupplier;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;

/**
 * Supplier that renders config into a bitmap when called and wraps it in a ScalarSingle. The
 * renderer argument is not kept because render is static.
 */
public final class BitmapLoadTask implements SingleSupplier {

    public final WatermarkConfig config;

    public BitmapLoadTask(WatermarkRenderer renderer, WatermarkConfig config) {
        this.config = config;
    }

    @Override
    public final Object call() {
        int defaultZero = ImageWatermarkActivity.DEFAULT_ZERO;
        Bitmap bitmap = WatermarkRenderer.render(this.config);
        return new ScalarSingle(bitmap);
    }
}
