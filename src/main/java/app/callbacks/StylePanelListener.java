package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import app.gradients.ShapeItem;

/**
 * A signature editor screen, told of the choices made in its colour, font, style and background
 * panels.
 */
public interface StylePanelListener {
    void onColorSelected(int color);

    void onGradientSelected(ShapeItem shapeItem);

    void onFontSelected(Typeface typeface, String fontName);

    void onTextStyleChanged(boolean bold, boolean italic, boolean underline, int opacity);

    void onBackgroundImageSelected(Bitmap bitmap);

    /** The panel was closed with nothing chosen. */
    void onNoneSelected();

    /** Only the typed-signature screen has a text size; the drawing screens keep their brush size. */
    default void onSignatureSizeChanged(int size) {
    }
}
