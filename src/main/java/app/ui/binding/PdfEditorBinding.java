/*
 * Builds the data-binding object for the PDF editor layout. mapBindings fills a 16-slot array
 * using sViewsWithIds, and the private constructor casts the slots into PdfEditorBindingBase's
 * fields. As in the banner binding, the dirty flag is set, narrowed to 1 and later cleared by
 * executeBindings, all under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;


public final class PdfEditorBinding extends PdfEditorBindingBase {

    /**
     * Keys are view ids and values are slots 1 to 15. Its last two ids also appear last in
     * BannerSmallBinding's table, landing in a FrameLayout and the NativeBannerSmall in both:
     * adContainer and bannerAd here, mediaContainer and bannerAd there.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363852, 1);
        sViewsWithIds.put(2131364667, 2);
        sViewsWithIds.put(2131364823, 3);
        sViewsWithIds.put(2131362391, 4);
        sViewsWithIds.put(2131363883, 5);
        sViewsWithIds.put(2131362040, 6);
        sViewsWithIds.put(2131362814, 7);
        sViewsWithIds.put(2131363359, 8);
        sViewsWithIds.put(2131364277, 9);
        sViewsWithIds.put(2131362627, 10);
        sViewsWithIds.put(2131363357, 11);
        sViewsWithIds.put(2131362598, 12);
        sViewsWithIds.put(2131362974, 13);
        sViewsWithIds.put(2131362120, 14);
        sViewsWithIds.put(2131362116, 15);
    }

    public PdfEditorBinding(@NonNull View root) {
        // 16 covers slot 0, the root, plus slots 1 to 15.
        this(root, mapBindings(null, root, 16, null, sViewsWithIds));
    }

    private PdfEditorBinding(View root, Object[] bindings) {
        // Slot 1 becomes pdfView and slot 3 nameInput. Slots 2, 4, 7, 8, 10, 11 and 13 get no
        // field and are only cast below.
        super(root,
                (CardView) bindings[6],
                (FrameLayout) bindings[14],
                (NativeBannerSmall) bindings[15],
                (CardView) bindings[12],
                (PDFView) bindings[1],
                (CardView) bindings[5],
                (CardView) bindings[9],
                (EditText) bindings[3]);
        // All bits are set before setRootTag runs, then narrowed to 1 under the lock, so hasPendingBindings stays true
        // until executeBindings clears it.
        this.mDirtyFlags = -1L;
        // Type checks for bound views that have no field of their own
        LinearLayout rowLayout = (LinearLayout) bindings[4];
        ImageView firstIcon = (ImageView) bindings[10];
        ImageView secondIcon = (ImageView) bindings[7];
        ImageView thirdIcon = (ImageView) bindings[13];
        TextView firstLabel = (TextView) bindings[11];
        TextView secondLabel = (TextView) bindings[8];
        TextView thirdLabel = (TextView) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        // The root tag is cleared before this so the tie between root and this binding is not
        // overwritten.
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The rebind it schedules reaches executeBindings, which only resets the flag.
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, since nothing in this class sets the
     * flag again after that.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only clears the flag; no view in this layout receives bound values.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
