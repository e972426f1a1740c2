/*
 * Binds a filter item layout to CardImageBaseBinding. View IDs map to slots 1 to 6, mapBindings
 * gathers those views into a seven-entry array, and the constructor casts each slot into its
 * field. It then tags the root and requests a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;


public final class ItemFilterBinding extends CardImageBaseBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362265, 1);
        viewIdMap.put(2131363094, 2);
        viewIdMap.put(2131363736, 3);
        viewIdMap.put(2131364260, 4);
        viewIdMap.put(2131363082, 5);
        viewIdMap.put(2131363679, 6);
    }

    public ItemFilterBinding(View view) {
        this(view, mapBindings(null, view, 7, null, viewIdMap));
    }

    private ItemFilterBinding(View view, Object[] objArr) {
        // Slot order differs from field order: cardView takes slot 1, imageView slot 5, iconView
        // slot 2, titleText slot 6, dividerView slot 3 and checkView slot 4.
        super(view, (MaterialCardView) objArr[1], (ImageView) objArr[5], (ImageView) objArr[2], (TextView) objArr[6], (View) objArr[3], (ImageView) objArr[4]);
        // All bits are set while setRootTag runs, then narrowed to 1 under the lock before requestRebind.
        dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag("layout/item_filter_0");
        // Slot 0 keeps a layout tag string rather than a null tag. setRootTag then stores this
        // binding on the root view.
        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules executeBindings, which resets dirtyFlags to 0 so hasPendingBindings turns
        // false.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
