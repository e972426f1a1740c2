package app.gradients;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

/** A named colour gradient offered in the colour pickers; it paints itself as a left-to-right linear gradient. */
public class ShapeItem extends ShapeDrawable.ShaderFactory {
    public final String name;
    public final int[] colors;
    public boolean selected;

    public ShapeItem(String name, int[] colors) {
        this.name = name;
        this.colors = colors;
    }

    /** The gradient across a width x height area, from its left edge to its right edge. */
    public LinearGradient createGradient(int width, int height) {
        return new LinearGradient(0f, 0f, Math.max(1, width), 0f, colors, null, Shader.TileMode.CLAMP);
    }

    @Override
    public Shader resize(int width, int height) {
        return createGradient(width, height);
    }
}
