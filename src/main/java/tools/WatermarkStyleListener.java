package tools;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import app.gradients.ShapeItem;

/**
 * Style callbacks of the photo watermark screen's option panels: colour, opacity, font and text
 * style of the watermark, a gradient, an edited bitmap, and a reset. The panels it shares with
 * the signature screens talk to app.callbacks.StylePanelListener; each of those calls is passed on to
 * the matching method here.
 */
public interface WatermarkStyleListener extends app.callbacks.StylePanelListener {
    void onAlphaChanged(int alpha);

    void onBitmapEdited(Bitmap bitmap, EditState state);

    void onColorChanged(int color);

    void onFontSelected(ShapeItem shape);

    void onResetRequested();

    void onStyleChanged(boolean bold, boolean italic, boolean underline, int alignment);

    void onTypefaceChanged(Typeface typeface, String typefaceName);

    @Override
    default void onColorSelected(int color) {
        onColorChanged(color);
    }

    @Override
    default void onGradientSelected(ShapeItem shapeItem) {
        onFontSelected(shapeItem);
    }

    @Override
    default void onFontSelected(Typeface typeface, String fontName) {
        onTypefaceChanged(typeface, fontName);
    }

    @Override
    default void onTextStyleChanged(boolean bold, boolean italic, boolean underline, int opacity) {
        onStyleChanged(bold, italic, underline, opacity);
    }

    @Override
    default void onBackgroundImageSelected(Bitmap bitmap) {
        onBitmapEdited(bitmap, EditState.Done);
    }

    @Override
    default void onNoneSelected() {
        onResetRequested();
    }

    @Override
    default void onSignatureSizeChanged(int size) {
        onAlphaChanged(size);
    }
}
