/*
 * Handles both buttons of StampSaveViewActivity with one listener: action 0 runs the activity's
 * back-press dispatch, and any other value reports RESULT_OK and closes the activity.
 */
package stamp;

import android.view.View;

import com.ixnetro.signaturemakerpros.stamp.StampSaveViewActivity;
import android.app.Activity;

public final class StampSaveClickListener implements View.OnClickListener {
    public final int action;
    public final StampSaveViewActivity activity;

    public StampSaveClickListener(StampSaveViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        StampSaveViewActivity baseSaveViewActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = StampSaveViewActivity.defaultMode;
                baseSaveViewActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                int i3 = StampSaveViewActivity.defaultMode;
                // The result is set before finish so that it is delivered to whichever activity
                // started this one.
                baseSaveViewActivity.setResult(Activity.RESULT_OK);
                baseSaveViewActivity.finish();
                break;
        }
    }
}
