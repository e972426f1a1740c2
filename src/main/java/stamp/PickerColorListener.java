package stamp;

import app.color.ColorListener;
import colorpicker.ColorChangeListener;

/**
 * Colour picks in the stamp colour sheet (its colour wheel and its row of recent colours): each
 * one goes to the host screen's PickerCallback, which routes it to the selected picker button.
 */
public final class PickerColorListener implements ColorChangeListener, ColorListener {
    public final StampPickerDialog dialog;

    public PickerColorListener(StampPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onColorChanged(int color) {
        this.dialog.callback.onColorSelected(color);
    }

    @Override
    public void onColorSelected(int color) {
        this.dialog.callback.onColorSelected(color);
    }
}
