package com.ixnetro.signaturemakerpros.NewDashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import app.home.listeners.HomeClickListener;

import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The credit paywall (issue 3, J10): a tool's free uses count down and are kept; after the last, no ad means no use. */
@RunWith(RobolectricTestRunner.class)
public class CreditPaywallTest {

    /** The home tab's tile that HomeClickListener opens the batch scanner from (its case 11). */
    private static View batchTile(View view) {
        if (shadowOf(view).getOnClickListener() instanceof HomeClickListener
                && ((HomeClickListener) shadowOf(view).getOnClickListener()).action == 11) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = batchTile(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void freeUsesRunOutAndWithoutAnAdTheToolStaysLocked() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ShadowLooper.idleMainLooper();
        View tile = batchTile(main.getWindow().getDecorView());
        for (int use = 1; use <= 3; use++) {
            tile.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(BatchDocActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(3, CreditUtils.loadCredits((com.ixnetro.signaturemakerpros.Utils.MyApplication) main.getApplication()).get(5).usageCount);

        while (shadowOf(main).getNextStartedActivity() != null) { }
        tile.performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(prompt.getButton(DialogInterface.BUTTON_POSITIVE).isShown());
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("No ad is available right now. Please try again later.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        controller.pause().stop().destroy();
    }
    @Test
    public void cancelClosesThePaywallWithoutUsingTheTool() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ShadowLooper.idleMainLooper();
        while (shadowOf(main).getNextStartedActivity() != null) { }
        batchTile(main.getWindow().getDecorView()).performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(0, CreditUtils.creditList.get(5).usageCount);
        controller.pause().stop().destroy();
    }
}
