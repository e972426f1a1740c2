package com.ixnetro.signaturemakerpros.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.ixnetro.signaturemakerpros.NewDashboard.MainActivity;
import com.ixnetro.signaturemakerpros.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Get started: the typed name is kept as the default signature name and the intro counts as done. */
@RunWith(RobolectricTestRunner.class)
public class GetStartedNameTest {

    @Test
    public void saveAndContinueKeepsTheTypedName() {
        ActivityController<GetStarted_1Activity> controller = Robolectric.buildActivity(GetStarted_1Activity.class).setup();
        GetStarted_1Activity screen = controller.get();
        ((EditText) screen.findViewById(R.id.signature_input)).setText("Jane Roe");
        screen.findViewById(R.id.btn_skip).performClick();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
        assertEquals("Jane Roe", prefs.getString("signature", null));
        assertTrue(prefs.getBoolean("is_first_time", false));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }
}
