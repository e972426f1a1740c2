/*
 * Shows a swipeable set of three subscription plan cards. onCreate builds the plans list, hands it
 * to a MultiTypeAdapter on the ViewPager2, installs a PagerTransformer sized from two dimension
 * resources and a PlanPageChangeCallback, then picks the starting page from the first entry in
 * AppSettings' item lists. viewPager and adapter are only assigned in onCreate, so getViewPager
 * throws if it is called earlier.
 */
package com.ixnetro.PremiumNew;

import app.signature.ui.MultiTypeAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.actions.ActionClickListener;


import app.image.DateFormats;

import app.imagefilter.ImageEffects;

import app.items.AppSettings;
import app.items.ItemList;

import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;

import premium.PagerTransformer;
import premium.PlanItem;
import premium.PlanPageChangeCallback;

public final class PremiumActivity extends AppCompatActivity
{
    public static final int INITIAL_PAGE = 0;
    public MultiTypeAdapter adapter;
    /**
     * Plan cards in display order: page index 0 is the free plan, 1 monthly and 2 yearly, and the
     * page selection in onCreate relies on that order.
     */
    public final ArrayList plans;
    public ViewPager2 viewPager;
    
    public PremiumActivity() {
        this.plans = new ArrayList();
    }
    
    public final ViewPager2 getViewPager() {
        final ViewPager2 viewPager = this.viewPager;
        if (viewPager != null) {
            return viewPager;
        }
        // Lateinit-style check: reading the pager before onCreate assigns it fails with an
        // UninitializedPropertyAccessException instead of returning null.
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        throw null;
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        this.setContentView(2131558491);
        final View rootView = this.findViewById(2131364119);
        Intrinsics.checkNotNullExpressionValue(rootView, "findViewById(...)");
        DateFormats.applyInsets((RelativeLayout)rootView, this.getWindow());
        this.getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131100883));
        this.getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131100883));
        this.getWindow().getDecorView().setSystemUiVisibility(8192);
        final View pagerView = this.findViewById(2131364878);
        Intrinsics.checkNotNullParameter(pagerView, "<set-?>");
        this.viewPager = (ViewPager2)pagerView;
        final ActionBar bar = this.getSupportActionBar();
        // Throws if the activity theme supplies no action bar.
        Intrinsics.checkNotNull(bar);
        bar.hide();
        final PlanItem freePlan = new PlanItem("Free Plan", 2131099868, 2131231274);
        final ArrayList plans = this.plans;
        plans.add(freePlan);
        plans.add(new PlanItem("Monthly Plan", 2131100692, 2131231272));
        plans.add(new PlanItem("Yearly Plan", 2131100889, 2131231273));
        this.adapter = new MultiTypeAdapter(this, plans);
        final ViewPager2 viewPager = this.getViewPager();
        final MultiTypeAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        viewPager.setAdapter(adapter);
        // Keeps one page on each side created, so the neighbouring plans exist while the current
        // one is shown.
        this.getViewPager().setOffscreenPageLimit(1);
        final float dimension = this.getResources().getDimension(2131166950);
        // The margin passed to the transformer is the sum of both dimensions in pixels, e.g. 40 px
        // and 60 px give 100 px.
        final float pageMargin = this.getResources().getDimension(2131166949) + dimension;
        final PagerTransformer transformer = new PagerTransformer(pageMargin);
        this.getViewPager().setPageTransformer(transformer);
        final PlanPageChangeCallback pageChangeCallback = new PlanPageChangeCallback(this);
        // Registered before any setCurrentItem call, so the page selections made below are
        // reported to the callback.
        this.getViewPager().registerOnPageChangeCallback(pageChangeCallback);
        // Monthly is the starting page when AppSettings has no item lists.
        this.getViewPager().setCurrentItem(1);
        final ArrayList itemLists = AppSettings.getInstance().itemLists;
        if (itemLists.size() > 0) {
            // Only the first item of the first list is examined, and that list must be non-empty
            // or get(0) throws; the monthly id selects page 1, the yearly id page 2, and any other
            // id the free page 0.
            final String productId = (String)((ItemList)itemLists.get(0)).items.get(0);
            if (Intrinsics.areEqual(productId, ImageEffects.monthlyProductId)) {
                this.getViewPager().setCurrentItem(1);
            }
            else if (Intrinsics.areEqual(productId, ImageEffects.yearlyProductId)) {
                this.getViewPager().setCurrentItem(2);
            }
            else {
                this.getViewPager().setCurrentItem(0);
            }
        }
        final LinearLayout actionLayout = (LinearLayout)this.findViewById(2131362345);
        Intrinsics.checkNotNullParameter(actionLayout, "<set-?>");
        actionLayout.setOnClickListener(new ActionClickListener(this, 27));
    }
}
