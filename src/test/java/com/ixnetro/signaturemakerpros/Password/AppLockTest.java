package com.ixnetro.signaturemakerpros.Password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.imagefilter.ImageEffects;

import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app lock: the lock screen checks the stored PIN, and the PIN setup stores one it accepts. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        ImageEffects.showPinReset = false;
    }

    /** Clicks the pad's key with this label. */
    private static boolean tap(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void enter(Sign_InActivity lock, String pin) {
        for (char digit : pin.toCharArray()) {
            assertTrue(tap(lock.passcodeView, String.valueOf(digit)));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void lockScreenRejectsWrongPinOffersForgotPinAndOpensGalleryOnRightPin() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("password_value", "24680")
            .putBoolean("EnablePassword", true).putBoolean("biometric", false).commit();
        Sign_InActivity lock = Robolectric.buildActivity(Sign_InActivity.class).setup().get();
        View forgot = lock.passcodeView.findViewById(R.id.background);
        for (int attempt = 1; attempt <= 3; attempt++) {
            enter(lock, "13579");
            assertEquals(context.getString(R.string.shb_wrong_pin), lock.passcodeView.titleView.getText().toString());
            assertFalse(lock.isFinishing());
            assertNull(shadowOf(lock).getNextStartedActivity());
            assertEquals(attempt < 3 ? View.GONE : View.VISIBLE, forgot.getVisibility());
        }
        forgot.performClick();
        assertEquals(Reset_Pin_Activity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());

        lock = Robolectric.buildActivity(Sign_InActivity.class).setup().get();
        enter(lock, "24680");
        Intent next = shadowOf(lock).getNextStartedActivity();
        assertEquals(ActivityGallery.class.getName(), next.getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void pinSetupStoresNewPinThatLockScreenAccepts() {
        ImageEffects.showPinReset = true;
        Reset_Pin_Activity setup = Robolectric.buildActivity(Reset_Pin_Activity.class).setup().get();
        ((TextView) setup.findViewById(R.id.New_PinView)).setText("11235");
        ((TextView) setup.findViewById(R.id.one_time_code)).setText("11235");
        setup.findViewById(R.id.NewPin_Set_Confirm).performClick();
        assertEquals(ActivityGallery.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setup.isFinishing());

        Sign_InActivity lock = Robolectric.buildActivity(Sign_InActivity.class).setup().get();
        enter(lock, "11235");
        assertEquals(ActivityGallery.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }
}
