/*
 * Toggles pen mode on the scan screen. The new state is the opposite of whether the pen icon is
 * currently selected, so each click flips it.
 */
package app.listeners;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;

public final class ToggleSelectionClickListener implements View.OnClickListener {
    public final ScanSignActivity activity;

    public ToggleSelectionClickListener(ScanSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScanSignActivity act = activity;

        boolean currentlySelected = act.penIcon.isSelected();
        act.applyPenMode(!currentlySelected);
    }
}
