/*
 * Handles three kinds of click on the scan-signature screen. Kind 0 opens a ColorPanelFragment as
 * a dialog with an empty arguments Bundle. Kind 1 runs the save flow. Any other kind finishes the
 * activity.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;

import app.adapter.DelegatingHandler;
import credit.AdForCreditFriendlyClass;
import app.listener.ColorPanelFragment;
import app.items.AppSettings;
import app.util.DebugLogger;

public final class ScanSignClickListener implements View.OnClickListener {
    public final int kind;
    public final ScanSignActivity activity;

    public ScanSignClickListener(ScanSignActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ScanSignActivity activity;
        int kind = this.kind;
        switch (kind) {
            case 0:
                activity = this.activity;
                boolean ready = ScanSignActivity.previewEnabled;
                ColorPanelFragment signatureListFragment = new ColorPanelFragment();
                Bundle bundle = new Bundle();
                signatureListFragment.setArguments(bundle);
                // setStyle has to come before show, because the dialog's style is read when the
                // dialog is created.
                signatureListFragment.setStyle(0, 2132082989);
                signatureListFragment.show(activity.getSupportFragmentManager(), "scanSignatureColor");
                break;
            case 1:
                activity = this.activity;
                boolean readyToSave = ScanSignActivity.previewEnabled;
                ScanSignActivity scanSignActivity = activity;
                // Opens the app's default SharedPreferences file by its default name in private
                // mode (0).
                SharedPreferences sharedPreferences = scanSignActivity.getSharedPreferences(android.preference.PreferenceManager.getDefaultSharedPreferencesName(scanSignActivity), 0);
                // Premuimcount defaults to 0 when absent. It is logged here and plays no part in
                // choosing the branch below.
                int premuimcount = sharedPreferences.getInt("Premuimcount", 0);
                DebugLogger.logValue(sharedPreferences, "Premuimcount", premuimcount);
                // Order matters: fromAddSign is checked before premium, and premium before the ad
                // offer. An add-sign session records usage for credit slot 2 and then exports
                // directly.
                if (scanSignActivity.fromAddSign) {
                    CreditUtils.incrementUsage(2, scanSignActivity);
                    scanSignActivity.exportSignature("");
                } else if (AppSettings.getInstance().isPremium) {
                    scanSignActivity.showNameInputDialog();
                } else {
                    // Non-premium users get an ad offer tied to the credit entry at index 2 of
                    // creditList, so that list must hold an entry at that index.
                    CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(2);
                    // When the offer's callback runs, it creates a DelegatingHandler of kind 6 for
                    // this activity and sets it enabled.
                    AdForCreditFriendlyClass headlineExtractor = new AdForCreditFriendlyClass(scanSignActivity, creditModel, "Save Signature", "Watch Ad & Save", () -> new DelegatingHandler(scanSignActivity, 6).setEnabledState(true), null);
                    headlineExtractor.show();
                }
                break;
            default:
                activity = this.activity;
                boolean readyToClose = ScanSignActivity.previewEnabled;
                activity.finish();
                break;
        }
    }
}
