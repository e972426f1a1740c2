/*
 * Runs a three-page intro pager with a row of dot indicators, a next button and an optional native
 * ad. onCreate first sets up the window and insets. It requests the ad only when a feature flag is
 * on and a network is connected. It then fills slideLayouts before building the dots, the pager
 * adapter and the listeners, because setupDots reads its length. onDestroy destroys and evicts the
 * cached native ad stored under the ad unit key.
 */
package com.ixnetro.signaturemakerpros.Activities.NewUI;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.ixnetro.signaturemakerpros.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.i2hammad.admanagekit.admob.NativeBannerMedium;

import app.ads.CachedAd;
import app.ads.NativeAdCache;
import app.ui.listeners.SlideNextClickListener;
import app.ui.listeners.SlidePageChangeListener;
import app.ui.listeners.SlidePagerAdapter;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import handlers.ViewInsetsHandler;

import java.util.Map;

import flags.FeatureFlags;

public class SlideMainActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public LinearLayout dotsContainer;
    /**
     * One TextView per slide, recreated by each setupDots call.
     */
    public TextView[] dots;
    public Button nextButton;

    public int[] slideLayouts;

    public final static int FIRST_INDEX = 0;
    /** The page the intro starts on, read by its page listener. */
    public final static int state = FIRST_INDEX;

    /**
     * Created with this activity when the instance is constructed, before onCreate runs, and
     * registered on the pager in onCreate.
     */
    public final SlidePageChangeListener pageListener = new SlidePageChangeListener(this);

    /**
     * Rebuilds every dot from scratch; removeAllViews runs first, so repeated calls replace the
     * row instead of appending to it. Requires slideLayouts to be set, and currentPage to be below
     * its length and below both colour array lengths. For example, with three slides and
     * currentPage 1, all three dots get inactiveColors[1], then dots[1] is recoloured to
     * activeColors[1].
     */
    public final void setupDots(int currentPage) {
        dots = new TextView[slideLayouts.length];

        // Active and inactive dot colours, indexed by page
        int[] activeColors = getResources().getIntArray(R.array.array_dot_active);
        int[] inactiveColors = getResources().getIntArray(R.array.array_dot_inactive);

        dotsContainer.removeAllViews();

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(getString(R.string.htmlsymbol));
            dots[i].setTextSize(30);
            dots[i].setLetterSpacing(0.1f);

            // Default to inactive color
            dots[i].setTextColor(inactiveColors[currentPage]);
            dotsContainer.addView(dots[i]);
        }

        // Indicate the currently selected page
        if (dots.length > 0) {
            // The length check avoids indexing an empty array when there are no slides.
            dots[currentPage].setTextColor(activeColors[currentPage]);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_slide_main);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootUnlock), new ViewInsetsHandler());

        viewPager = findViewById(R.id.pager_introduction);
        dotsContainer = findViewById(R.id.dots_container);
        nextButton = findViewById(R.id.btn_next);

        getSupportActionBar().hide();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.splash_background));

        NativeBannerMedium nativeAdContainer = findViewById(R.id.adView);

        // Load Native Ad when enabled and a network connection is available
        NetworkInfo activeNetwork = null;
        if (FeatureFlags.getInstance().getBoolean("showIntroNativeAd")) {
            ConnectivityManager connectivityManager= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        }
        // activeNetwork stays null when the flag is off. The else branch therefore hides the ad
        // both when the flag is disabled and when there is no connection.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            nativeAdContainer.b(this, "YOUR_NATIVE_AD_UNIT_ID", true, nativeAdContainer.n);
        } else {
            ((NativeBannerMedium) nativeAdContainer.b.a).setVisibility(View.GONE);
        }

        // Initialize slide layouts
        slideLayouts = new int[]{R.layout.slide_1, R.layout.slide_2, R.layout.slide_3};

        // Setup Dots and ViewPager
        setupDots(FIRST_INDEX);
        // Built after slideLayouts and the dots exist, and given this activity.
        SlidePagerAdapter pagerAdapter = new SlidePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageListener);

        nextButton.setOnClickListener(new SlideNextClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Release the cached native ad of this ad unit
        Map cachedAds = NativeAdCache.cache;
        // NativeAdCache.cache is a shared static map keyed by ad unit id. The entry may be absent
        // or may hold no ad, hence the two null checks.
        CachedAd cachedAd = (CachedAd) cachedAds.get("YOUR_NATIVE_AD_UNIT_ID");
        if (cachedAd != null) {
            NativeAd nativeAd = cachedAd.nativeAd;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        }
        // The key is removed even when no ad was found, so no later lookup through this map can
        // return the NativeAd destroyed above.
        cachedAds.remove("YOUR_NATIVE_AD_UNIT_ID");
    }

}
