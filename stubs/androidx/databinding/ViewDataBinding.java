// Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding:databinding-runtime, an AAR not
// served here; databinding-common holds no runtime classes): a binding holds its layout's root, finds the views of
// the layout by id once (mapBindings), and runs its pending bindings on the next frame after a rebind request.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Marks the root view as bound by this binding. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /** Runs the pending bindings on the next frame of the root view. */
    public void requestRebind() {
        mRoot.post(this::executePendingBindings);
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /**
     * The layout's views in their binding slots: slot 0 is the root, every other view whose id is a key of
     * viewsWithIds goes into the slot that id maps to (the first such view, walking the tree depth first).
     */
    public static Object[] mapBindings(Object bindingComponent, View root, int numBindings, Object includes,
            SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        collect(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void collect(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index > 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }
}
