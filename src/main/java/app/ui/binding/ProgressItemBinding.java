package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding for a progress row. Views arrive in an array and are handed to the base class by index,
 * so the indices here must match the values in viewIds.
 */
public final class ProgressItemBinding extends ProgressTextBaseBinding {
    public static final SparseIntArray viewIds;
    /**
     * Starts at -1 and is replaced by 1 in the constructor. executeBindings clears it to 0, and hasPendingBindings reports
     * whether it is non-zero.
     */
    public long dirtyFlags = -1L;

    // Layout view ids mapped to their index in the bindings array
    static {
        SparseIntArray array = new SparseIntArray();
        viewIds = array;
        array.put(2131362107, 1);
        viewIds.put(2131363445, 2);
        viewIds.put(2131362925, 3);
        viewIds.put(2131363960, 4);
        viewIds.put(2131361969, 5);
        viewIds.put(2131363616, 6);
        viewIds.put(2131364782, 7);
        viewIds.put(2131362597, 8);
        viewIds.put(2131362120, 9);
        viewIds.put(2131362116, 10);
    }

    public ProgressItemBinding(android.view.View root) {
        // 11 is one more than the highest index in viewIds (10). Index 0 has no entry in the map
        // and is used as the root RelativeLayout.
        this(root, mapBindings(null, root, 11, null, viewIds));
    }

    private ProgressItemBinding(View root, Object[] views) {
        super(root, (TextView) views[5], (FrameLayout) views[9], (TextView) views[3], (TextView) views[6],
                (LinearProgressIndicator) views[4], (RelativeLayout) views[0], (RelativeLayout) views[7]);
        leftRow.setTag(null);
        setRootTag(root);
        // Set under the same lock that executeBindings and hasPendingBindings take, so a thread calling them sees the new
        // value.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (ProgressItemBinding.this) { this.dirtyFlags = 0L; }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (ProgressItemBinding.this) { return dirtyFlags != 0L; }
    }
}
