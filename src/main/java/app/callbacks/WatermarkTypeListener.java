package app.callbacks;

import watermark.type.WatermarkType;

/**
 * Told which kind of watermark (text or image) the user chose, with the text typed so far.
 */
public interface WatermarkTypeListener {
    void setWatermarkType(WatermarkType watermarkType, String watermarkText);
}
