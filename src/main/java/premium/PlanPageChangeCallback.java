package premium;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import com.ixnetro.PremiumNew.PremiumActivity;

/** Follows the plan the user pages to, so the premium screen knows which plan is in front. */
public final class PlanPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final PremiumActivity activity;
    public int selectedPlan;

    public PlanPageChangeCallback(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        selectedPlan = position;
        Log.d("PremiumActivity", "plan page " + position);
    }
}
