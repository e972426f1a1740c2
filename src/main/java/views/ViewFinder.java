package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id below a binding's root, the lookup that the screens' bind code does for each view it needs.
 * The root itself is not matched; a root that is not a ViewGroup has no children, so nothing is found.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootGroup = (ViewGroup) rootView;
        int count = rootGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = rootGroup.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** The same lookup under the name some screens use. */
    public static View findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /** The same lookup under the name some screens use. */
    public static View findChild(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /** The same lookup under the name some screens use. */
    public static View findChildById(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /** The same lookup under the name some screens use. */
    public static View findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
