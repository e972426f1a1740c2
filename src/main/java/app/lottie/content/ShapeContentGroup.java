/*
 * Reads a hidden flag, a mode value and three animations from shapeGroupData, registers each
 * animation with baseLayer and passes itself to each animation's a method. Listeners added with
 * addListener collect in contents, and a() calls them in insertion order. contents holds listeners
 * rather than drawn content, and setContents does nothing.
 */
package app.lottie.content;

import java.util.ArrayList;
import java.util.List;

public final class ShapeContentGroup implements ContentInterface, J2.a_2
{
    public final boolean hidden;
    public final int mergeMode;
    public final J2.g_2 startAnimation;
    public final J2.g_2 endAnimation;
    public final J2.g_2 offsetAnimation;
    public final ArrayList contents = new ArrayList<>();

    public ShapeContentGroup(O2.b_2 baseLayer, N2.p_2 shapeGroupData)
    {
        this.hidden = shapeGroupData.e;
        this.mergeMode = shapeGroupData.a;
        J2.c_2 startAnimation = shapeGroupData.b.a();
        // Each cast to J2.g_2 throws if shapeGroupData yields a different animation type.
        this.startAnimation = (J2.g_2) startAnimation;
        J2.c_2 endAnimation = shapeGroupData.c.a();
        this.endAnimation = (J2.g_2) endAnimation;
        J2.c_2 offsetAnimation = shapeGroupData.d.a();
        this.offsetAnimation = (J2.g_2) offsetAnimation;
        baseLayer.f(startAnimation);
        baseLayer.f(endAnimation);
        baseLayer.f(offsetAnimation);
        startAnimation.a(this);
        endAnimation.a(this);
        offsetAnimation.a(this);
    }

    // Forwards the value change to every registered listener
    @Override
    public void a()
    {
        for (int i = 0; i < contents.size(); i++)
        {
            ((J2.a_2) contents.get(i)).a();
        }
    }

    @Override public void setContents(List contentsBefore, List contentsAfter) {}

    public void addListener(J2.a_2 listener)
    {
        // There is no duplicate check, so a listener added twice is called twice each time a()
        // runs.
        contents.add(listener);
    }
}
