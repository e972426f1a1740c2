package app.watermark.ui;

import app.config.WatermarkConfig;
import app.reactive.ValueProvider;
import app.render.ErrorHandler;
import app.rx.ScalarSingle;

public final class BitmapLoader implements ValueProvider {
    // Fields
    public final WatermarkConfig source;

    public BitmapLoader(final ErrorHandler errorHandler, final WatermarkConfig source) {
        this.source = source;
    }

    @Override
    public final Object call() {
        // Every call renders the watermark again and wraps it as a single value. Nothing is cached
        // between calls.
        return new ScalarSingle(ErrorHandler.renderWatermark(source));
    }
}
