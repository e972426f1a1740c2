/*
 * Animatable property that applies one alpha value to every direct child of a ViewGroup. The last
 * value set is kept in a view tag so get can report it, and a group that was never set reads as 1.
 */
package app.scanner.anim;

import android.util.Property;
import android.view.ViewGroup;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty childrenAlphaProperty = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    public ChildrenAlphaProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override
    public final Object get(Object viewGroup) {
        Float f = (Float) ((ViewGroup) viewGroup).getTag(2131363655);
        return f != null ? f : Float.valueOf(1.0f);
    }

    @Override
    public final void set(Object viewGroup, Object value) {
        ViewGroup group = (ViewGroup) viewGroup;
        Float alpha = (Float) value;
        float alphaValue = alpha.floatValue();
        // The tag is written before the loop, so get returns the value even for a group with no
        // children.
        group.setTag(2131363655, alpha);
        int childCount = group.getChildCount();
        // Only direct children are changed; the group's own alpha is left as it was.
        for (int i = 0; i < childCount; i++) {
            group.getChildAt(i).setAlpha(alphaValue);
        }
    }
}
