/*
 * Runnable that updates a Pdf2DocActivity's status area with message inserted into a string
 * resource chosen by step. Steps 0 and 2 format message into different resources. Step 1 hands a
 * step 2 copy to runOnUiThread. Any other step loads a new animation, plays it once, and sets the
 * title plus a formatted status.
 */
package app.doc2pdf;

import com.airbnb.lottie.LottieAnimationView;
import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity;

public final class StatusUpdater implements Runnable {
    public final int step;
    public final Pdf2DocActivity activity;
    public final String message;

    public StatusUpdater(Pdf2DocActivity activity, String message, int step) {
        this.step = step;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        final int step = this.step;
        final String message = this.message;
        final Pdf2DocActivity activity = this.activity;
        switch (step) {
            case 0:
                activity.getBinding().statusText.setText((CharSequence)activity.getString(2132018673, new Object[] { message }));
                break;
            case 1:
                // On the main thread this runs the step 2 copy at once, so step 1 then acts like
                // step 2.
                activity.runOnUiThread((Runnable)new StatusUpdater(activity, message, 2));
                break;
            case 2:
                activity.getBinding().statusText.setText((CharSequence)activity.getString(2132018533, new Object[] { message }));
                break;
            default:
                // The animation is set first, a repeat count of 0 makes it play once, and
                // invalidate redraws the view before playAnimation starts it.
                activity.getBinding().animationView.setAnimation(2131951636);
                activity.getBinding().animationView.setRepeatCount(0);
                activity.getBinding().animationView.invalidate();
                final LottieAnimationView animationView = activity.getBinding().animationView;
                animationView.playAnimation();
                activity.getBinding().titleText.setText((CharSequence)activity.getString(2132018543));
                // message fills the format argument of the final status string.
                activity.getBinding().statusText.setText((CharSequence)activity.getString(2132017461, new Object[] { message }));
                break;
        }
    }
}
