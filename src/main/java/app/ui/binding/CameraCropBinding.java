/*
 * Binds the camera-and-crop layout. The static table gives 36 view IDs the slots 1 to 36,
 * mapBindings collects the matching views from the root into a 37-entry array, and the private
 * constructor passes eleven of them to the base fields. After construction the binding is marked
 * dirty and a rebind is requested. executeBindings only clears the flag, so no view is ever
 * updated by it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.otaliastudios.cameraview.CameraView;

import me.pqpo.smartcropperlib.view.CropImageView;


public final class CameraCropBinding extends CameraCropBaseBinding {

    /**
     * Every value from 1 to 36 appears once, so slot 0 gets no entry from this table. The
     * constructor reads slot 0 as the RelativeLayout whose tag it clears.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Read and written under the instance lock in executeBindings, hasPendingBindings and the constructor's final step.
     */
    public long dirtyFlags;

    static {
        // Built once in the static initializer and shared by all instances, which pass it to
        // mapBindings in the public constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131363466, 1);
        viewIdMap.put(2131363202, 2);
        viewIdMap.put(2131363259, 3);
        viewIdMap.put(2131363229, 4);
        viewIdMap.put(2131362248, 5);
        viewIdMap.put(2131362968, 6);
        viewIdMap.put(2131363121, 7);
        viewIdMap.put(2131363239, 8);
        viewIdMap.put(2131363260, 9);
        viewIdMap.put(2131363250, 10);
        viewIdMap.put(2131363472, 11);
        viewIdMap.put(2131363203, 12);
        viewIdMap.put(2131363238, 13);
        viewIdMap.put(2131363209, 14);
        viewIdMap.put(2131363462, 15);
        viewIdMap.put(2131363496, 16);
        viewIdMap.put(2131363474, 17);
        viewIdMap.put(2131364716, 18);
        viewIdMap.put(2131363252, 19);
        viewIdMap.put(2131362047, 20);
        viewIdMap.put(2131362553, 21);
        viewIdMap.put(2131362552, 22);
        viewIdMap.put(2131363222, 23);
        viewIdMap.put(2131362126, 24);
        viewIdMap.put(2131362128, 25);
        viewIdMap.put(2131362127, 26);
        viewIdMap.put(2131363480, 27);
        viewIdMap.put(2131363204, 28);
        viewIdMap.put(2131363230, 29);
        viewIdMap.put(2131363210, 30);
        viewIdMap.put(2131363463, 31);
        viewIdMap.put(2131363248, 32);
        viewIdMap.put(2131363221, 33);
        viewIdMap.put(2131363256, 34);
        viewIdMap.put(2131363246, 35);
        viewIdMap.put(2131363949, 36);
    }

    public CameraCropBinding(View view) {
        // The count must be at least 37 so that slot 36, the progress indicator, fits in the
        // returned array.
        this(view, mapBindings(null, view, 37, null, viewIdMap));
    }

    /**
     * Receives the array from the public constructor. If any slot holds a view of another type,
     * its cast throws ClassCastException before the binding can be used.
     */
    private CameraCropBinding(View view, Object[] objArr) {
        // Slot order differs from field order: cameraView is slot 5, cropView 14, photoView 30,
        // progressIndicator 36.
        super(view, (CameraView) objArr[5], (CropImageView) objArr[14], (PhotoView) objArr[30], (ImageView) objArr[8], (ImageView) objArr[10],
                (ImageView) objArr[3], (ImageView) objArr[9], (LinearLayout) objArr[1], (LinearLayout) objArr[11], (LinearLayout) objArr[27],
                (CircularProgressIndicator) objArr[36]);
        // Slots without a field are only cast to check their view types.
        ImageView image20 = (ImageView) objArr[20];
        ImageView image24 = (ImageView) objArr[24];
        TextView text26 = (TextView) objArr[26];
        TextView text25 = (TextView) objArr[25];
        TextView text22 = (TextView) objArr[22];
        TextView text21 = (TextView) objArr[21];
        ImageView image6 = (ImageView) objArr[6];
        ImageView image7 = (ImageView) objArr[7];
        ImageView image2 = (ImageView) objArr[2];
        ImageView image12 = (ImageView) objArr[12];
        ImageView image28 = (ImageView) objArr[28];
        ImageView image33 = (ImageView) objArr[33];
        CardView card23 = (CardView) objArr[23];
        ImageView image4 = (ImageView) objArr[4];
        ImageView image29 = (ImageView) objArr[29];
        ImageView image13 = (ImageView) objArr[13];
        ImageView image35 = (ImageView) objArr[35];
        ImageView image32 = (ImageView) objArr[32];
        CardView card19 = (CardView) objArr[19];
        ImageView image34 = (ImageView) objArr[34];
        LinearLayout layout15 = (LinearLayout) objArr[15];
        LinearLayout layout31 = (LinearLayout) objArr[31];
        LinearLayout layout17 = (LinearLayout) objArr[17];
        LinearLayout layout16 = (LinearLayout) objArr[16];
        LinearLayout layout18 = (LinearLayout) objArr[18];
        // All bits are set while setRootTag runs, then narrowed to 1 under the lock before requestRebind.
        dirtyFlags = -1;
        ((RelativeLayout) objArr[0]).setTag(null);
        // setRootTag runs while every bit of dirtyFlags is set, before the flags are narrowed to
        // the single pending bit.
        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 1;
        }
        // requestRebind schedules executeBindings, which sets dirtyFlags back to 0; until then
        // hasPendingBindings returns true.
        requestRebind();
    }

    /**
     * Resets the flags to 0 under the lock, so hasPendingBindings then returns false.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true from construction until executeBindings runs; no code in this class sets a
        // bit again afterwards.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
