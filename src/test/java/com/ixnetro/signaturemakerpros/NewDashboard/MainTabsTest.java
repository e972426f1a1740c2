package com.ixnetro.signaturemakerpros.NewDashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import app.imagefilter.ImageEffects;
import binding.SettingsTabBinding;
import com.ixnetro.PremiumNew.PremiumActivity;
import com.ixnetro.signaturemakerpros.Activities.HomeActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.LanguageUpdate.LanguagesActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.ViewALLActivity;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.dashboard.DashboardFragment;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.notifications.FilesFragment;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.notifications.NotificationsFragment;
import com.ixnetro.signaturemakerpros.Password.Reset_Pin_Activity;
import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    // Screens stay registered with the app's theme switcher until destroyed: close each one after its test.
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static <T extends Fragment> T showTab(MainActivity activity, int itemId, Class<T> type) {
        activity.navView.setSelectedItemId(itemId);
        ShadowLooper.idleMainLooper();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(type.getSimpleName() + " expected, got " + shown, type.isInstance(shown));
        assertTrue(shown.getView().isShown());
        assertEquals(itemId, activity.navController.getCurrentDestination().getId());
        return type.cast(shown);
    }

    /** Clicks a row and opens the screen it starts. */
    private void open(Activity activity, View row, Class<? extends Activity> expected) {
        row.performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started for " + expected.getSimpleName(), started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        assertTrue(start(expected, started).getWindow().getDecorView().isShown());
    }

    @Test
    public void eachTabShowsItsScreen() {
        MainActivity activity = start(MainActivity.class, null);
        ShadowLooper.idleMainLooper();
        showTab(activity, R.id.navigation_dashboard, DashboardFragment.class);
        NotificationsFragment signatures = showTab(activity, R.id.navigation_notifications, NotificationsFragment.class);
        assertTrue(signatures.tabLayout.getTabCount() > 0);
        FilesFragment settings = showTab(activity, R.id.navigation_files, FilesFragment.class);
        assertEquals("Not Set", settings.signatureText.getText().toString());
    }

    @Test
    public void settingsRowsOpenTheirScreens() throws Exception {
        MainActivity activity = start(MainActivity.class, null);
        FilesFragment settings = showTab(activity, R.id.navigation_files, FilesFragment.class);
        SettingsTabBinding rows = settings.getBinding();

        // The default signature name is typed in a dialog, kept in "signature" and shown on the row.
        rows.signatureTextView.performClick();
        ShadowLooper.idleMainLooper();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.tvfilename)).setText("Jane Roe");
        nameDialog.findViewById(R.id.dialog_create).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Jane Roe", PreferenceManager.getDefaultSharedPreferences(activity).getString("signature", null));
        assertEquals("Jane Roe", settings.signatureText.getText().toString());

        open(activity, rows.faq, LanguagesActivity.class);
        open(activity, rows.changepwd, Reset_Pin_Activity.class);
        open(activity, rows.enablePassword, Reset_Pin_Activity.class);
        // Billing answers unpaid, so the premium row opens the premium screen.
        open(activity, rows.followUs, PremiumActivity.class);

        // Clear cache empties the cache folder and shows the new size.
        File cached = new File(activity.getCacheDir(), "page.png");
        Files.write(cached.toPath(), new byte[3000]);
        settings.updateCacheSize();
        String before = rows.cacheSizeText.getText().toString();
        rows.settingsRow.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!cached.exists());
        assertTrue(!before.equals(rows.cacheSizeText.getText().toString()));
    }

    @Test
    public void withAPasswordSetTheLockRowsChangeAndToggleIt() {
        MainActivity activity = start(MainActivity.class, null);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        preferences.edit().putString("password_value", "12345").commit();
        FilesFragment settings = showTab(activity, R.id.navigation_files, FilesFragment.class);

        settings.getBinding().changepwd.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editNewPassword)).setText("12345");
        ((EditText) dialog.findViewById(R.id.answerEditText)).setText("67890");
        dialog.findViewById(R.id.enablePassword).performClick();
        assertEquals("67890", preferences.getString("password_value", null));
        assertTrue(!dialog.isShowing());

        // The user's finger on the App lock switch (not clickable itself) is a tap on its row.
        View lock = settings.aSwitch;
        lock.requestRectangleOnScreen(new Rect(0, 0, lock.getWidth(), lock.getHeight()), true);
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        lock.getLocationInWindow(at);
        float x = at[0] + lock.getWidth() / 2f, y = at[1] + lock.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        lock.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        lock.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(preferences.getBoolean("EnablePassword", false));
        assertTrue(settings.aSwitch.isChecked());
    }

    @Test
    public void aPinSetFromTheLockRowLeavesItsSwitchOnWhenSettingsIsShownAgain() {
        ImageEffects.showPinReset = false;
        ImageEffects.isProUser = false;
        MainActivity activity = start(MainActivity.class, null);
        showTab(activity, R.id.navigation_files, FilesFragment.class).getBinding().enablePassword.performClick();
        ShadowLooper.idleMainLooper();
        Reset_Pin_Activity setup = start(Reset_Pin_Activity.class, shadowOf(activity).getNextStartedActivity());
        ((Spinner) setup.findViewById(R.id.spinner_Questions)).setSelection(12);
        ShadowLooper.idleMainLooper();
        ((EditText) setup.findViewById(R.id.entered_question_answer)).setText("Zorro");
        setup.findViewById(R.id.setting_answer_confirm).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) setup.findViewById(R.id.New_PinView)).setText("11235");
        ((EditText) setup.findViewById(R.id.one_time_code)).setText("11235");
        setup.findViewById(R.id.NewPin_Set_Confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("EnablePassword", false));

        showTab(activity, R.id.navigation_home, Fragment.class);
        assertTrue(showTab(activity, R.id.navigation_files, FilesFragment.class).aSwitch.isChecked());
    }

    @Test
    public void themeChoiceIsKept() {
        MainActivity activity = start(MainActivity.class, null);
        FilesFragment settings = showTab(activity, R.id.navigation_files, FilesFragment.class);
        settings.getBinding().appTheme.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(activity).getString("KEY_APP_THEME1", null));
    }

    @Test
    public void nightModeChoiceIsKept() {
        MainActivity activity = start(MainActivity.class, null);
        FilesFragment settings = showTab(activity, R.id.navigation_files, FilesFragment.class);
        settings.getBinding().changetheme.setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("isNightmode1", 0));
    }

    @Test
    public void legacyHomeAndViewAllOpen() {
        // Each screen opens and closes again (HomeActivity releases the receiver it registered).
        assertNotNull(start(HomeActivity.class, null).getWindow().getDecorView());
        assertNotNull(start(ViewALLActivity.class, null).getWindow().getDecorView());
    }
}
