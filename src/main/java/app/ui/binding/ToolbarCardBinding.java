/*
 * Binds the toolbar-and-cards layout. View IDs map to slots 1 to 12, mapBindings fills a 13-entry
 * array, and the constructor passes six slots to the base fields. It then tags the root and
 * requests a rebind. executeBindings only clears dirtyFlags and updates no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import me.pqpo.smartcropperlib.view.CropImageView;


public final class ToolbarCardBinding extends ToolbarCardBaseBinding {

    /**
     * Keys are view IDs and values are slots 1 to 12, built once in the static block and shared by
     * all instances.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362061, 1);
        viewIdMap.put(2131364703, 2);
        viewIdMap.put(2131363430, 3);
        viewIdMap.put(2131363251, 4);
        viewIdMap.put(2131363949, 5);
        viewIdMap.put(2131363376, 6);
        viewIdMap.put(2131363375, 7);
        viewIdMap.put(2131363377, 8);
        viewIdMap.put(2131363370, 9);
        viewIdMap.put(2131363238, 10);
        viewIdMap.put(2131364023, 11);
        viewIdMap.put(2131362120, 12);
    }

    public ToolbarCardBinding(View view) {
        // The count of 13 is one more than the highest slot, which is 12.
        this(view, mapBindings(null, view, 13, null, viewIdMap));
    }

    private ToolbarCardBinding(View view, Object[] objArr) {
        // contentRow comes from slot 0 rather than a numbered slot. headerCard, topCard and
        // bottomCard take slots 10, 7 and 8, so slot order differs from field order.
        super(view, (MaterialCardView) objArr[10], (CropImageView) objArr[4], (MaterialCardView) objArr[7], (MaterialCardView) objArr[8], (LinearLayout) objArr[0], (MaterialToolbar) objArr[2]);
        // Slots without a field are only cast to check their view types.
        AppBarLayout appBar1 = (AppBarLayout) objArr[1];
        LinearLayout layout12 = (LinearLayout) objArr[12];
        MaterialCardView headerCard10 = (MaterialCardView) objArr[10];
        CropImageView crop4 = (CropImageView) objArr[4];
        MaterialCardView card9 = (MaterialCardView) objArr[9];
        MaterialCardView topCard7 = (MaterialCardView) objArr[7];
        LinearLayout layout6 = (LinearLayout) objArr[6];
        MaterialCardView bottomCard8 = (MaterialCardView) objArr[8];
        RelativeLayout layout3 = (RelativeLayout) objArr[3];
        ProgressBar bar5 = (ProgressBar) objArr[5];
        RecyclerView list11 = (RecyclerView) objArr[11];
        // All bits are set while setRootTag runs, then narrowed to 1 before requestRebind.
        dirtyFlags = -1;
        // contentRow holds slot 0, so this clears the same view that the other bindings reach
        // through the first array entry.
        contentRow.setTag(null);
        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Sets the flags to 0 under the instance lock, so hasPendingBindings returns false
        // afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings has run.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
