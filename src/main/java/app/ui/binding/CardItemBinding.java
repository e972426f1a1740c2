package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.i2hammad.admanagekit.admob.NativeBannerSmall;

/**
 * Card row binding. Indices 1 to 15 of the view array reach the base class fields by position, so
 * changing an index in viewIds changes which view lands in which field.
 */
public final class CardItemBinding extends app.ui.binding.BaseCardBinding {

    // Layout view ids mapped to their index in the bindings array
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(2131363044, 1);
        viewIds.put(2131364667, 2);
        viewIds.put(2131364823, 3);
        viewIds.put(2131362391, 4);
        viewIds.put(2131363883, 5);
        viewIds.put(2131362040, 6);
        viewIds.put(2131362814, 7);
        viewIds.put(2131363359, 8);
        viewIds.put(2131364277, 9);
        viewIds.put(2131362627, 10);
        viewIds.put(2131363357, 11);
        viewIds.put(2131362598, 12);
        viewIds.put(2131362974, 13);
        viewIds.put(2131361966, 14);
        viewIds.put(2131362116, 15);
    }

    public CardItemBinding(View root) {
        // 16 is one more than the highest index in viewIds (15). Index 0 has no id in the map and
        // is cast to the root RelativeLayout.
        this(root, mapBindings(null, root, 16, null, viewIds));
    }

    private CardItemBinding(View root, Object[] views) {
        super(root,
                (FrameLayout) views[14],
                (CardView) views[6],
                (NativeBannerSmall) views[15],
                (CardView) views[12],
                (ImageView) views[1],
                (CardView) views[5],
                (CardView) views[9],
                (EditText) views[3]);
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(root);
        // Set under the same lock that executeBindings and hasPendingBindings take, so another thread calling them sees it.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any flag bit is set. After executeBindings it returns false until the flags are
        // set again.
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
