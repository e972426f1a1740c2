/*
 * On click, starts the unlock screen's registered launcher with a string resource as its input;
 * the picked result goes to that launcher's callback in the activity.
 */
package app.ui.listeners;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.NewUI.UnlockPdfActivity;

public final class UnlockPdfHintClickListener implements View.OnClickListener {

    public final UnlockPdfActivity activity;

    public UnlockPdfHintClickListener(UnlockPdfActivity unlockPdfActivity) {
        this.activity = unlockPdfActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        UnlockPdfActivity unlockPdfActivity = this.activity;
        unlockPdfActivity.unlockLauncher.launch(unlockPdfActivity.getString(2132018193));
    }
}
