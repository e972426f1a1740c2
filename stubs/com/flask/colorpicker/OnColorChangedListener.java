// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker), not served by a
// Maven registry: told of every colour the finger passes over in the picker.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
