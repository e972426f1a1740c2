/*
 * Item-selection listener for the manual signature screen whose callbacks all return without
 * acting, so picking an item or losing the selection changes nothing. The activity and mode given
 * to the constructor are only stored.
 */
package app.home;

import android.view.View;
import android.widget.AdapterView;

import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final ManualSignatureActivity activity;

    public SpinnerSelectionListener(ManualSignatureActivity manualSignatureActivity, int mode) {
        this.mode = mode;
        this.activity = manualSignatureActivity;
    }

    private void firstSpinnerNothingSelected(AdapterView adapterView) {
    }

    private void secondSpinnerNothingSelected(AdapterView adapterView) {
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // The selection needs no handling for either spinner.
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
    }
}
