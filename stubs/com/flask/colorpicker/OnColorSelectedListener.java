// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker), not served by a
// Maven registry: told of the colour under the finger when it is lifted.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
