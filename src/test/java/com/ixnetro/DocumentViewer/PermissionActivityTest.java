package com.ixnetro.DocumentViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;

import com.ixnetro.signaturemakerpros.Device;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The all-files access prompt: its button opens the system's settings screen; access granted there reopens the screen. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Test
    public void accessGrantedInTheSettingsScreenReopensTheScreen() throws Exception {
        new Device(Collections.emptyList());
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.binding.button.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());

        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);

        assertEquals(PermissionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
