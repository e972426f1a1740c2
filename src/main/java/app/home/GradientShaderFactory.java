/*
 * Supplies a fixed LinearGradient as the shader of a ShapeDrawable.
 */
package app.home;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {

    public final int fillType;

    public final LinearGradient gradient;

    public GradientShaderFactory(LinearGradient linearGradient, int i) {
        super();
        this.fillType = i;
        this.gradient = linearGradient;
    }

    @Override
    public final Shader resize(int i, int i2) {
        // Every fillType value and every requested size return the same stored gradient, so the
        // gradient's coordinates must already fit the shape's bounds.
        switch (this.fillType) {
            case 0:
                return this.gradient;
            case 1:
                return this.gradient;
            default:
                return this.gradient;
        }
    }
}
