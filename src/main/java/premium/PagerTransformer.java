package premium;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Lets the neighbouring plan pages peek in at the sides: each page is shifted toward the centre by the given offset
 * per position away from it, and the side pages are drawn a little smaller.
 */
public final class PagerTransformer implements ViewPager2.PageTransformer {
    public final float offset;

    public PagerTransformer(float offset) {
        this.offset = offset;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-offset * position);
        float scale = 1f - 0.15f * Math.min(1f, Math.abs(position));
        page.setScaleY(scale);
    }
}
