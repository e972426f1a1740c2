package watermarking;

import android.graphics.Bitmap;

/**
 * Everything WatermarkRenderer needs for one watermark: the surface to draw on, either a text (with
 * its size and colour) or an overlay image, where it goes, its opacity (0-255), its rotation in
 * degrees and the margins kept from the edges (the position itself for CUSTOM).
 */
public final class WatermarkConfig {
    public Bitmap baseImage;
    public int textSize;
    public int textColor;
    public Alignment position;
    public String text;
    public Bitmap overlayImage;
    public int alpha;
    public float rotation;
    public int marginX;
    public int marginY;

    public WatermarkConfig() {
        this.position = Alignment.CENTER;
        this.alpha = 255;
    }

    public WatermarkConfig(Bitmap baseImage, int textSize, int textColor, Alignment position, String text,
                           Bitmap overlayImage, int alpha, float rotation, int marginX, int marginY) {
        this.baseImage = baseImage;
        this.textSize = textSize;
        this.textColor = textColor;
        this.position = position;
        this.text = text;
        this.overlayImage = overlayImage;
        this.alpha = alpha;
        this.rotation = rotation;
        this.marginX = marginX;
        this.marginY = marginY;
    }
}
