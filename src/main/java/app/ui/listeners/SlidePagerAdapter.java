/*
 * PagerAdapter that shows one inflated view for each layout id in the activity's slideLayouts
 * array, with each view also serving as its own page key, so the page count always follows that
 * array's length.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ixnetro.signaturemakerpros.Activities.NewUI.SlideMainActivity;

import androidx.viewpager.widget.PagerAdapter;

public final class SlidePagerAdapter extends PagerAdapter {

    public final SlideMainActivity activity;

    public SlidePagerAdapter(final SlideMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the view itself, so an identity comparison is the match test.
        return view == obj;
    }


    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        // Inflated with attachToRoot false and then added by hand, so the same view sits in the
        // container and is returned as the key; the service name string is
        // LAYOUT_INFLATER_SERVICE.
        View view = layoutInflater.inflate(activity.slideLayouts[position], container, false);
        container.addView(view);
        return view;
    }

    @Override
    public final int getCount() {
        return activity.slideLayouts.length;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // The ViewPager passes back the object that instantiateItem returned, which is the view to
        // detach.
        container.removeView(view);
    }
}
