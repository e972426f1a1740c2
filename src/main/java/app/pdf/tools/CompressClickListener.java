/*
 * One click handler serves two buttons of the compress screen, and the action code picks the
 * behaviour. Code 0 closes the activity. Any other code opens a credit prompt titled for
 * compressing pages, which offers an ad.
 */
package app.pdf.tools;

import android.view.View;

import app.loader.SortListener;

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;

import credit.AdForCreditFriendlyClass;

public final class CompressClickListener implements View.OnClickListener {
    public final int action;

    public final CompressPDFActivity activity;

    public CompressClickListener(CompressPDFActivity compressPDFActivity, int i) {
        this.action = i;
        this.activity = compressPDFActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            default:
                // Entry 13 of the shared credit list is used as this tool's credit model; the list
                // needs at least 14 entries or get throws.
                Object o = CreditUtils.creditList.get(13);
                CreditModel model = (CreditModel) o;
                CompressPDFActivity activity = this.activity;
                // This SortListener, built with the activity and code 15, is handed to the prompt
                // together with the title and the button text.
                SortListener sortListener = new SortListener(activity, 15);
                // Cancelling the credit prompt does nothing more than close it (as on the other tool screens).
                Runnable dismissListener = null;
                new AdForCreditFriendlyClass(activity, model, "Compress Pages", "Watch Ad & Compress", sortListener, dismissListener).show();
                return;
        }
    }
}
