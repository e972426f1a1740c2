/*
 * Colour-change callback that returns without acting in every mode, so live changes in a colour
 * picker have no effect through it.
 */
package app.home;

import com.flask.colorpicker.OnColorChangedListener;

public final class ManualCallbackListener implements OnColorChangedListener {
    public final int mode;

    public ManualCallbackListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onColorChanged(int selectedColor) {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }
}
