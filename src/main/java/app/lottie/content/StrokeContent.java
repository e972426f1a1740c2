/*
 * Draws a stroke whose cap, join, name and remaining settings come from strokeData, and adds an
 * animated color and an optional color filter on top of BaseStrokeContent. The constructor
 * translates the stored cap and join codes into Paint values, then registers the color animation
 * with baseLayer. setValueCallback lets a caller override the color or install a filter; draw
 * reads both just before delegating to the superclass.
 */
package app.lottie.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import com.airbnb.lottie.u_2;
import com.airbnb.lottie.x_2;

public final class StrokeContent extends BaseStrokeContent
{
    public final J2.d_2 colorAnimation;
    public J2.p_2 colorFilterAnimation;
    public final O2.b_2 layer;
    public final String name;
    public final boolean hidden;

    public StrokeContent(u_2 lottieDrawable, O2.b_2 baseLayer, N2.o_2 strokeData)
    {
        super(lottieDrawable, baseLayer, capFor(strokeData.g), joinFor(strokeData.h),
                strokeData.i, strokeData.e, strokeData.f, strokeData.c, strokeData.b);
        this.layer = baseLayer;
        name = strokeData.a;
        hidden = strokeData.j;
        J2.c_2 colorAnimation = strokeData.d.a();
        this.colorAnimation = (J2.d_2) colorAnimation;
        colorAnimation.a(this);
        baseLayer.f(colorAnimation);
    }

    // Maps the stored cap type to the paint cap
    private static Paint.Cap capFor(int capType)
    {
        int ordinal = w.s_2.k(capType);
        // Ordinal 0 gives BUTT, 1 gives ROUND and any other value gives SQUARE, so unlike joinFor
        // this never returns null.
        return ordinal != 0 ? ordinal != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
    }

    // Maps the stored join type to the paint join, null when unknown
    private static Paint.Join joinFor(int joinType)
    {
        int ordinal = w.s_2.k(joinType);
        // Ordinals 0, 1 and 2 map to MITER, ROUND and BEVEL; any other value returns null, and
        // that null is passed on to the superclass constructor.
        return ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? null : Paint.Join.BEVEL : Paint.Join.ROUND : Paint.Join.MITER;
    }

    @Override
    public void setValueCallback(f5.j callback, Object property)
    {
        super.setValueCallback(callback, property);
        PointF point = x_2.a;
        // Stroke color property key
        Integer strokeColor = 2;
        if (property == strokeColor)
        {
            colorAnimation.j(callback);
        }
        else if (property == x_2.F)
        {
            // Any earlier filter animation is removed from the layer before the new one is added,
            // so repeated calls leave at most one registered.
            if (colorFilterAnimation != null)
            {
                layer.o(colorFilterAnimation);
            }

            colorFilterAnimation = new J2.p_2(callback, null);
            colorFilterAnimation.a(this);
            layer.f(colorFilterAnimation);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha)
    {
        // A hidden stroke returns before the paint is touched, so nothing is drawn.
        if (hidden)
        {
            return;
        }
        // The color is evaluated on every draw rather than cached, so changes from the animation
        // or an installed callback show on the next frame.
        int color = colorAnimation.k(colorAnimation.c.d(), colorAnimation.c());
        paint.setColor(color);

        if (colorFilterAnimation != null)
        {
            // A filter is applied only after setValueCallback has installed one.
            paint.setColorFilter((ColorFilter) colorFilterAnimation.e());
        }

        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override public String getName()
    {
        return name;
    }
}
