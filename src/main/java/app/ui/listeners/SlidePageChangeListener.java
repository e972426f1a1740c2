/*
 * Keeps the dot indicator and the label of the next button in step with the page selected in the
 * slide activity's ViewPager; the scroll callbacks do nothing.
 */
package app.ui.listeners;

import com.ixnetro.signaturemakerpros.Activities.NewUI.SlideMainActivity;
import com.ixnetro.signaturemakerpros.R;

import androidx.viewpager.widget.ViewPager;

public final class SlidePageChangeListener implements ViewPager.OnPageChangeListener {
    public final SlideMainActivity activity;

    public SlidePageChangeListener(final SlideMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        int state = SlideMainActivity.state;
        // The dots are redrawn for every page; the label switches to the start string only at
        // index length - 1, for example page 2 of three layouts.
        activity.setupDots(position);
        // changing the next button text
        if (position == activity.slideLayouts.length - 1) {
            // last page
            activity.nextButton.setText(activity.getString(R.string.start));
        } else {
            // still pages are left
            activity.nextButton.setText(activity.getString(R.string.next));
        }
    }

    @Override
    public final void onPageScrolled(int position, float arg0, int arg1) {

    }

    @Override
    public final void onPageScrollStateChanged(int arg0) {

    }
}
