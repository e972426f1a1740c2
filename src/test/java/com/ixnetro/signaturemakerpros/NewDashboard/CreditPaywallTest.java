package com.ixnetro.signaturemakerpros.NewDashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.home.listeners.HomeClickListener;

import com.ixnetro.PremiumNew.PremiumActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The credit paywall: it counts a tool's free uses as the premium page does; the tool counts its own uses
 * and they are kept; after the last, no ad means no use.
 */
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

    /** The free plan's "left" cell of a tool's row on the premium page. */
    private static String premiumPageLeft(String toolName) {
        ActivityController<PremiumActivity> controller = Robolectric.buildActivity(PremiumActivity.class).setup();
        ShadowLooper.idleMainLooper();
        ArrayList<View> names = new ArrayList<>();
        controller.get().getWindow().getDecorView().findViewsWithText(names, toolName, View.FIND_VIEWS_WITH_TEXT);
        String left = ((TextView) ((ViewGroup) names.get(0).getParent()).getChildAt(2)).getText().toString();
        controller.pause().stop().destroy();
        return left;
    }

    @Test
    public void theToolCountsItsOwnUseAndWithoutAnAdTheLastOneLocksIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ShadowLooper.idleMainLooper();
        View tile = batchTile(main.getWindow().getDecorView());
        tile.performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The paywall and the premium page's free plan give the same count: freeLimit + 1 uses.
        assertEquals("You have 4 free uses of Scan documents left.",
                ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        assertEquals("4", premiumPageLeft("Scan documents"));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(BatchDocActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Use only opens the tool; the tool counts the use when its job is done.
        assertEquals(0, CreditUtils.creditList.get(5).usageCount);

        CreditUtils.incrementUsage(5, main);
        assertEquals("3", premiumPageLeft("Scan documents"));
        for (int use = 2; use <= 4; use++) CreditUtils.incrementUsage(5, main);
        assertEquals(4, CreditUtils.loadCredits((com.ixnetro.signaturemakerpros.Utils.MyApplication) main.getApplication()).get(5).usageCount);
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
