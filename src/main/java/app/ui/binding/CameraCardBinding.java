/*
 * Binds a card layout that holds a camera view. The static table gives each view ID a slot,
 * mapBindings fills a five-entry array from the root, and the private constructor casts slots into
 * the base fields. After that, dirtyFlags only records whether a rebind is pending, since
 * executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.otaliastudios.cameraview.CameraView;


public final class CameraCardBinding extends CameraCardBaseBinding {

    /**
     * Keys are view IDs and values are slot indices from 1 to 4, filled once in the static block
     * and shared by every instance.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362248, 1);
        viewIdMap.put(2131362252, 2);
        viewIdMap.put(2131363550, 3);
        viewIdMap.put(2131362984, 4);
    }

    public CameraCardBinding(View view) {
        // The count of 5 is one more than the highest slot in viewIdMap, which is 4.
        this(view, mapBindings(null, view, 5, null, viewIdMap));
    }

    private CameraCardBinding(View view, Object[] objArr) {
        // cameraView comes from slot 1 and cardView from slot 3; slots 2 and 4 go to no field.
        super(view, (CameraView) objArr[1], (MaterialCardView) objArr[3]);
        // Slots without a field are only cast to check their view types.
        ConstraintLayout layout2 = (ConstraintLayout) objArr[2];
        CameraView camera1 = (CameraView) objArr[1];
        ImageView image4 = (ImageView) objArr[4];
        // All bits are set while setRootTag runs, then narrowed to 1 before requestRebind.
        dirtyFlags = -1;
        ((RelativeLayout) objArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 1;
        }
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
