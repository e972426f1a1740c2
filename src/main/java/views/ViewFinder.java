package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The bind code's view lookup under the several names the screens call it by; all of them are androidx ViewBindings'
 * findChildViewById.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** androidx ViewBindings' lookup: the views below the root (the root itself is not matched). */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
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
