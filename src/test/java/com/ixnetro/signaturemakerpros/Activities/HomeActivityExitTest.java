package com.ixnetro.signaturemakerpros.Activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.ixnetro.signaturemakerpros.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The legacy home screen (issue 3, J8): Back asks first; staying keeps the screen, confirming closes it. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityExitTest {

    @Test
    public void backAsksBeforeLeavingHome() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.link_done).performClick();
        assertFalse(ask.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.link_cancel).performClick();
        assertTrue(home.isFinishing());
        controller.pause().stop().destroy();
    }
}
