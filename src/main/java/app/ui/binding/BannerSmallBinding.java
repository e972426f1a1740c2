/*
 * Builds the data-binding object for a small native-ad banner layout. The public constructor has
 * mapBindings fill a 15-slot array of views using sViewsWithIds, and the private constructor casts
 * those slots into the typed fields that BannerSmallBindingBase keeps. No variables are bound, so
 * the dirty flag is the only state. The constructor marks it and calls requestRebind,
 * executeBindings clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;


public final class BannerSmallBinding extends BannerSmallBindingBase {

    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 14, which leaves 0
     * for the root RelativeLayout that the constructor casts separately.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending. Within this class it is only ever written as all bits, 1
     * or 0.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362107, 1);
        sViewsWithIds.put(2131363445, 2);
        sViewsWithIds.put(2131362925, 3);
        sViewsWithIds.put(2131363960, 4);
        sViewsWithIds.put(2131361969, 5);
        sViewsWithIds.put(2131363616, 6);
        sViewsWithIds.put(2131362240, 7);
        sViewsWithIds.put(2131364783, 8);
        sViewsWithIds.put(2131363791, 9);
        sViewsWithIds.put(2131364782, 10);
        sViewsWithIds.put(2131362597, 11);
        sViewsWithIds.put(2131362145, 12);
        sViewsWithIds.put(2131362120, 13);
        sViewsWithIds.put(2131362116, 14);
    }

    public BannerSmallBinding(@NonNull View root) {
        // 15 is the array length: slot 0 plus the highest slot, 14, listed in sViewsWithIds.
        this(root, mapBindings(null, root, 15, null, sViewsWithIds));
    }

    private BannerSmallBinding(View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order. For example, slot 5 becomes
        // titleText and slot 14 becomes bannerAd, while slots 1 and 7 get no field.
        super(root,
                (TextView) bindings[5],
                (FrameLayout) bindings[13],
                (NativeBannerSmall) bindings[14],
                (FrameLayout) bindings[12],
                (TextView) bindings[11],
                (TextView) bindings[3],
                (LottieAnimationView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (LinearProgressIndicator) bindings[4],
                (RelativeLayout) bindings[10],
                (RelativeLayout) bindings[8]);
        // All bits are set before setRootTag runs; the value is then narrowed to 1 under the lock, so hasPendingBindings
        // reports true until executeBindings clears it.
        this.mDirtyFlags = -1L;
        // Type checks for bound views that have no field of their own
        ImageView iconView = (ImageView) bindings[1];
        RelativeLayout headerLayout = (RelativeLayout) bindings[7];
        ((RelativeLayout) bindings[0]).setTag(null);
        // The root's tag is cleared first; setRootTag then ties this binding to root so the
        // library can find it from the view.
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which here only drops the flag from 1 to 0.
        requestRebind();
    }

    /**
     * Both accessors lock on this, so a clear made on one thread is seen by hasPendingBindings on another.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
