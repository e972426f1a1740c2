// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker), not served by a
// Maven registry: the positive button's listener, given the colour chosen in the picker.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
