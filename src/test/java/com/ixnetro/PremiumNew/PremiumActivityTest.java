package com.ixnetro.PremiumNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.items.AppSettings;
import app.premium.PlanViewHolder;

import com.ixnetro.signaturemakerpros.Activities.NewUI.SettingClassActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Buy premium: the store stand-in answers unpaid, so a plan tapped on the premium screen stays locked. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    private static Intent tapPremiumRow(SettingClassActivity settings) {
        ArrayList<View> rows = new ArrayList<>();
        settings.getWindow().getDecorView().findViewsWithText(rows, "Premium", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void aTappedPlanIsNotBoughtAndThePremiumGateStaysClosed() {
        ShadowLooper.idleMainLooper();
        ActivityController<SettingClassActivity> settingsScreen = Robolectric.buildActivity(SettingClassActivity.class).setup();
        SettingClassActivity settings = settingsScreen.get();
        Intent offer = tapPremiumRow(settings);
        assertEquals(PremiumActivity.class.getName(), offer.getComponent().getClassName());

        ActivityController<PremiumActivity> premiumScreen = Robolectric.buildActivity(PremiumActivity.class, offer).setup();
        PremiumActivity premium = premiumScreen.get();
        ShadowLooper.idleMainLooper();
        RecyclerView plans = (RecyclerView) premium.getViewPager().getChildAt(0);
        for (int plan = 1; plan <= 2; plan++) {
            premium.getViewPager().setCurrentItem(plan, false);
            ShadowLooper.idleMainLooper();
            ((PlanViewHolder) plans.findViewHolderForAdapterPosition(plan)).planCard.performClick();
            ShadowLooper.idleMainLooper();
            ArrayList<View> messages = new ArrayList<>();
            premium.getWindow().getDecorView().findViewsWithText(messages, "not available from the store",
                    View.FIND_VIEWS_WITH_TEXT);
            assertFalse(messages.isEmpty());
        }

        AppSettings settingsOfApp = AppSettings.getInstance();
        assertFalse(settingsOfApp.isPremium || settingsOfApp.isPro || settingsOfApp.premium || settingsOfApp.purchased);
        assertEquals(0, settingsOfApp.itemLists.size());
        assertEquals(PremiumActivity.class.getName(), tapPremiumRow(settings).getComponent().getClassName());
        premiumScreen.pause().stop().destroy();
        settingsScreen.pause().stop().destroy();
    }
}
