/*
 * Runnable that applies one step of status UI to a Pdf2DocActivity, chosen by step. Steps 5 and 6,
 * and any value outside 0 to 6, set the same title and status texts. Step 4 hides the notice
 * views, and 2 and 3 each set only the status text. Step 1 shows an interstitial with a no-op
 * follow-up, and step 0 hands step 3 to runOnUiThread. It touches views, so callers run it on the
 * UI thread.
 */
package app.doc2pdf;

import android.app.Activity;

import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity;

import app.ads.InterstitialManager;
import app.util.FileUtils;
import android.view.View;

public final class StatusRunnable implements Runnable {
    public final int step;
    public final Pdf2DocActivity activity;

    public StatusRunnable(final Pdf2DocActivity activity, final int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final int step = this.step;
        final Pdf2DocActivity activity = this.activity;
        switch (step) {
            case 6:
                activity.getBinding().titleText.setText((CharSequence)activity.getString(2132017683));
                activity.getBinding().statusText.setText((CharSequence)activity.getString(2132017661));
                break;
            case 5:
                activity.getBinding().titleText.setText((CharSequence)activity.getString(2132017683));
                activity.getBinding().statusText.setText((CharSequence)activity.getString(2132017661));
                break;
            case 4:
                activity.getBinding().noticeView.setVisibility(View.INVISIBLE);
                activity.getBinding().noticeText.setVisibility(View.INVISIBLE);
                break;
            case 3:
                activity.getBinding().statusText.setText((CharSequence)activity.getString(2132017463));
                break;
            case 2:
                activity.getBinding().statusText.setText((CharSequence)activity.getString(2132017697));
                break;
            case 1:
                // NoOpTask is the follow-up handed to the interstitial, so nothing runs
                // afterwards.
                InterstitialManager.companion.getInstance().show((Activity)activity, (FileUtils)new NoOpTask());
                break;
            case 0:
                // On the main thread runOnUiThread runs step 3 at once, so step 0 then acts like
                // step 3.
                activity.runOnUiThread((Runnable)new StatusRunnable(activity, 3));
                break;
            default:
                activity.getBinding().titleText.setText((CharSequence)activity.getString(2132017683));
                activity.getBinding().statusText.setText((CharSequence)activity.getString(2132017661));
                break;
        }
    }
}
