package androidx.appcompat.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

/**
 * The swatch of a gradient choice (list type 12 of app.recycler.adapters.DocumentListAdapter): one shape layer
 * painted by the item's shader factory, a rectangle unless the list sets another shape on shapeDrawable.
 * (An app class that sits in this package; no androidx library holds it.)
 */
public final class ShapeBackgroundDrawable extends LayerDrawable {
    public final ShapeDrawable shapeDrawable;

    public ShapeBackgroundDrawable(ShapeDrawable.ShaderFactory shaderFactory) {
        this(shapeFor(shaderFactory));
    }

    private ShapeBackgroundDrawable(ShapeDrawable shape) {
        super(new Drawable[]{shape});
        this.shapeDrawable = shape;
    }

    private static ShapeDrawable shapeFor(ShapeDrawable.ShaderFactory shaderFactory) {
        ShapeDrawable shape = new PaintDrawable();
        shape.setShape(new RectShape());
        shape.setShaderFactory(shaderFactory);
        return shape;
    }
}
