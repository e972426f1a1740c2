package app.scanner.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.ixnetro.signaturemakerpros.DocumentScanner.PageSliderActivity;

import java.util.List;

/**
 * Page-change callback of the page slider (CallbackAdapter variant 10): keeps the activity's
 * one-based page number in step with the page shown and puts "page / count" in the title.
 */
public final class SliderPageCallback extends ViewPager2.OnPageChangeCallback {
    private final PageSliderActivity activity;
    private final List pages;

    public SliderPageCallback(PageSliderActivity activity, List pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public void onPageSelected(int position) {
        activity.pageNumber = position + 1;
        activity.setTitle((position + 1) + " / " + pages.size());
    }
}
