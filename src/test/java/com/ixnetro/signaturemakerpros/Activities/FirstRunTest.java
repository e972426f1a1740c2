package com.ixnetro.signaturemakerpros.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixnetro.signaturemakerpros.Activities.NewUI.LanguageUpdate.LanguagesActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.SlideMainActivity;
import com.ixnetro.signaturemakerpros.NewDashboard.MainActivity;
import com.ixnetro.signaturemakerpros.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the first run walks language, intro slides and get started to the dashboard; the next start goes straight there. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    private static Activity open(Intent intent) {
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the views in turn and returns the activity the screen started. */
    private static Intent tap(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunWalksTheIntroAndTheNextStartOpensTheDashboard() {
        Intent splash = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Intent next = tap(open(splash), R.id.splash_layout);
        assertEquals(LanguagesActivity.class.getName(), next.getComponent().getClassName());
        next = tap(open(next), R.id.done);
        assertEquals(SlideMainActivity.class.getName(), next.getComponent().getClassName());
        next = tap(open(next), R.id.btn_next, R.id.btn_next, R.id.btn_next);
        assertEquals(GetStarted_1Activity.class.getName(), next.getComponent().getClassName());
        next = tap(open(next), R.id.btn_continue);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        open(next);

        next = tap(open(splash), R.id.splash_layout);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
