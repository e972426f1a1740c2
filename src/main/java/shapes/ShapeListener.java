package shapes;

import app.gradients.ShapeItem;

/** Told which gradient the user picked in a gradient list (list type 12). */
public interface ShapeListener {
    void onShape(ShapeItem shapeItem);
}
