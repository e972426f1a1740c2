package com.ixnetro.signaturemakerpros.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;

import com.ixnetro.signaturemakerpros.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The legacy home screen: Back asks first; staying keeps the screen, confirming closes it; a denied notification request
 * is explained; a shared picture that cannot be read is reported.
 */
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
    /** A denied notification request: a snackbar over the screen's overlay says why and offers the settings. */
    @Test
    public void aDeniedNotificationRequestIsExplained() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {Manifest.permission.POST_NOTIFICATIONS})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {PackageManager.PERMISSION_DENIED}));
        ShadowLooper.idleMainLooper();
        TextView action = home.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(home.getString(R.string.settings), action.getText().toString());
        controller.pause().stop().destroy();
    }

    /** A picture shared to the screen that is gone by the time it is read: the screen says so (it does not crash). */
    @Test
    public void aSharedPictureThatIsGoneIsReported() throws Exception {
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png");
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(gone));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, share).setup();
        String said = controller.get().getString(R.string.file_selection_failed);
        for (int i = 0; i < 200 && !said.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(said, ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }
}
