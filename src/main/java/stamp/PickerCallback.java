/*
 * Events the stamp picker dialog sends to the Context hosting it.
 */
package stamp;

import app.gradients.ShapeItem;

public interface PickerCallback {
    void onStyleSelected(ShapeItem styleItem);

    void onColorSelected(int color);

    void onApply();

}
