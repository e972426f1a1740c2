package app.ui.listeners;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.NewUI.UnlockPdfActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;

import credit.AdForCreditFriendlyClass;
import app.loader.SortListener;

public final class UnlockPdfSaveClickListener implements View.OnClickListener {

    public final UnlockPdfActivity activity;

    public UnlockPdfSaveClickListener(UnlockPdfActivity unlockPdfActivity) {
        this.activity = unlockPdfActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Reads index 16 of the shared credit list, so the list must hold at least 17 entries or
        // get throws.
        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(16);
        UnlockPdfActivity unlockPdfActivity = this.activity;
        int firstIndex = UnlockPdfActivity.FIRST_INDEX;
        // A new dialog is built and shown on every click. The credit model comes from the shared
        // list just read.
        // Cancelling the credit dialog leaves the screen as it is (no cancel action).
        new AdForCreditFriendlyClass(unlockPdfActivity, creditModel, "Save", "Watch Ad & Save", new SortListener(unlockPdfActivity, 8), null).showDialog();
    }
}
