/*
 * Click handler for the slide activity's next button: it moves the ViewPager one page ahead, or on
 * the last page opens GetStarted_1Activity and finishes the slide activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.GetStarted_1Activity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.SlideMainActivity;

public final class SlideNextClickListener implements View.OnClickListener {
    public final SlideMainActivity activity;

    public SlideNextClickListener(final SlideMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // checking for last page
        // if last page the get-started screen will be launched
        int current = activity.viewPager.getCurrentItem() + 1;
        // With three layouts, page 1 gives current 2 and advances; page 2 gives 3, which is not
        // below 3, so the get-started screen opens.
        if (current < activity.slideLayouts.length) {
            // move to next screen
            activity.viewPager.setCurrentItem(current);
        }
        else {
            activity.startActivity(new Intent(activity, GetStarted_1Activity.class));
            // finish removes the slide activity, so Back from the new screen does not return to
            // it.
            activity.finish();
        }
    }
}
