package app.picker;

import android.graphics.Bitmap;

/**
 * The page-number screen's side of the colour and font panels it shares with the signature
 * screens (app.callbacks.StylePanelListener). Only the colour is used there; the panel calls that
 * have no page-number meaning arrive under this screen's own names.
 */
public interface PageNumberStyleListener extends app.callbacks.StylePanelListener {
    void onModeSelected(int mode);

    void onClearSelected();

    void onBitmapSelected(Bitmap bitmap);

    void onShadowChanged(boolean shouldShadow, boolean isSimpleShadow, boolean isOuterShadow, int intensity);

    @Override
    default void onTextStyleChanged(boolean bold, boolean italic, boolean underline, int opacity) {
    }

    @Override
    default void onBackgroundImageSelected(Bitmap bitmap) {
        onBitmapSelected(bitmap);
    }

    @Override
    default void onNoneSelected() {
        onClearSelected();
    }

    /**
     * Apply in the colour sheet (GradientPickerFragment). The page-number screen takes a colour as soon as it is
     * picked, so nothing is left to apply unless a screen says otherwise.
     */
    default void onApply() {
    }
}
