package app.image;

import android.graphics.Bitmap;

/**
 * Parameter holder for background brightness filter work.
 */
public final class BrightnessInput {
    public final Bitmap bitmap;
    public final float brightness;

    /**
     * The brightness is added to each colour channel as an offset, not a multiplier.
     */
    public BrightnessInput(Bitmap source, float brightnessLevel) {
        this.bitmap = source;
        this.brightness = brightnessLevel;
    }
}
