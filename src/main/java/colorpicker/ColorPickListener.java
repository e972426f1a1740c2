package colorpicker;

import android.content.DialogInterface;

/** Told of the colour chosen when the colour picker dialog's OK button is pressed. */
public interface ColorPickListener {
    void onColorPicked(DialogInterface dialog, int color, Integer[] allColors);
}
