/*
 * Item selection listener for a spinner on the manual signature screen. In every mode, a selection
 * only checks that the item view is non-null and that the activity reference is set. A cleared
 * selection does nothing.
 */
package app.home;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;

public final class ScanManualSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final int mode;

    public final ScanManualSignatureActivity activity;

    public ScanManualSpinnerListener(ScanManualSignatureActivity scanManualSignatureActivity, int i) {
        this.mode = i;
        this.activity = scanManualSignatureActivity;
    }

    private final void handleNothingSelected(AdapterView adapterView) {}

    private final void handleNothingSelectedDefault(AdapterView adapterView) {}

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        switch (this.mode) {
            case 0:
                {
                    // Throws if the adapter reports a selection without an item view.
                    Intrinsics.checkNotNullParameter(view, "view");
                    // Calling getClass() serves only as a null check on the activity.
                    this.activity.getClass();
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(view, "view");
                    this.activity.getClass();
                    return;
                }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
