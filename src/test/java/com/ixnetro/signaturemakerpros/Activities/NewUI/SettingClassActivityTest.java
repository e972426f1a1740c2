package com.ixnetro.signaturemakerpros.Activities.NewUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.language.LanguageViewHolder;
import app.ui.listeners.DriveDownloadCoroutineKt;
import app.ui.listeners.DriveFileUploaderKt;
import app.theme.AppTheme;
import app.theme.ThemeMode;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.ixnetro.signaturemakerpros.Activities.NewUI.LanguageUpdate.LanguagesActivity;
import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import drive.local.DriveReplacementServer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The settings screen: language, theme, night mode, default signature name, app lock, cache, Drive backup and restore. */
@RunWith(RobolectricTestRunner.class)
public class SettingClassActivityTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Screens that earlier tests left open (Robolectric keeps statics between tests) are no longer alive: the app's
     * theme switcher and AppCompat's night-mode switch would recreate them.
     */
    @Before
    public void dropScreensOfEarlierTests() throws Exception {
        AppTheme.activities.clear();
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @After
    public void closeScreensAndResetAppWideChoices() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
        AppTheme.currentTheme = ThemeMode.BLUE;
        // The language pick rewrote the app's resources configuration (fr); put English back for later tests.
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(Locale.ENGLISH);
        resources.updateConfiguration(configuration, null);
    }

    private <T extends android.app.Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    private SettingClassActivity settings() {
        return start(SettingClassActivity.class, null).get();
    }

    private static SharedPreferences prefs(SettingClassActivity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Test
    public void languagePickedFromSettingsIsSavedAppliedAndReturnsToSettings() {
        ActivityController<SettingClassActivity> controller = start(SettingClassActivity.class, null);
        SettingClassActivity settings = controller.get();
        ((View) settings.findViewById(R.id.languagestr).getParent()).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LanguagesActivity.class.getName(), next.getComponent().getClassName());
        LanguagesActivity languages = start(LanguagesActivity.class, next).get();
        RecyclerView rows = languages.findViewById(R.id.languages_recycler);
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        languages.findViewById(R.id.done).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("fr", prefs(settings).getString("language_preference", null));
        assertEquals(3, prefs(settings).getInt("language_preference_pos", 0));
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals("fr", settings.getApplication().getResources().getConfiguration().locale.getLanguage());
        assertTrue(languages.isFinishing());
        // Picked from settings, the intro slides are not walked again.
        assertNull(shadowOf(languages).getNextStartedActivity());
        controller.pause().resume();
        assertEquals("French français", ((TextView) settings.findViewById(R.id.languagestr)).getText().toString());
    }

    @Test
    public void indonesianIsListedUnderItsOwnName() {
        RecyclerView rows = start(LanguagesActivity.class, null).get().findViewById(R.id.languages_recycler);
        assertEquals("Indonesian", ((LanguageViewHolder) rows.findViewHolderForAdapterPosition(5)).name.getText().toString());
    }

    @Test
    public void themeChoiceIsSavedAndApplied() {
        SettingClassActivity settings = settings();
        // A new install starts on the classic theme that the spinner shows.
        assertEquals(ThemeMode.BLUE, AppTheme.currentTheme);
        ((Spinner) settings.findViewById(R.id.s_theme)).setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals("1", prefs(settings).getString("KEY_APP_THEME1", null));
        assertEquals(ThemeMode.DYNAMIC, AppTheme.currentTheme);
    }

    @Test
    public void darkNightModeTurnsNightOn() {
        SettingClassActivity settings = settings();
        Spinner nightMode = settings.findViewById(R.id.nightMode);
        int dark = -1;
        for (int i = 0; i < nightMode.getCount(); i++) {
            if (settings.getString(R.string.dark_mode).equals(nightMode.getItemAtPosition(i))) {
                dark = i;
            }
        }
        nightMode.setSelection(dark);
        ShadowLooper.idleMainLooper();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(dark, prefs(settings).getInt("isNightmode1", -1));
    }

    @Test
    public void defaultSignatureNameIsSavedAndShown() {
        SettingClassActivity settings = settings();
        settings.findViewById(R.id.autosigninlayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.list_name_edit)).setText("Jane Roe");
        dialog.findViewById(R.id.OkBtn).performClick();
        assertEquals("Jane Roe", prefs(settings).getString("signature", null));
        assertEquals("Jane Roe", settings.signatureText.getText().toString());
    }

    @Test
    public void pinIsChangedOnlyWithTheOldOneAndTheLockToggles() {
        SettingClassActivity settings = settings();
        prefs(settings).edit().putString("password_value", "12345").commit();
        settings.findViewById(R.id.changepassword_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText oldPin = dialog.findViewById(R.id.et_Pin);
        ((EditText) dialog.findViewById(R.id.et_Question)).setText("67890");
        oldPin.setText("54321");
        dialog.findViewById(R.id.txt_ok_pwd).performClick();
        assertEquals(settings.getString(R.string.wrong_old_password), ShadowToast.getTextOfLatestToast());
        assertEquals("12345", prefs(settings).getString("password_value", null));
        oldPin.setText("12345");
        dialog.findViewById(R.id.txt_ok_pwd).performClick();
        assertEquals("67890", prefs(settings).getString("password_value", null));
        assertFalse(dialog.isShowing());

        settings.findViewById(R.id.enable_password).performClick();
        assertTrue(prefs(settings).getBoolean("EnablePassword", false));
        assertTrue(settings.passwordSwitch.isChecked());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolders() throws Exception {
        SettingClassActivity settings = settings();
        File cached = new File(settings.getCacheDir(), "thumbs/page.png");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[3000]);
        File pdf = new File(settings.getExternalFilesDir("pdfs"), "old.pdf");
        Files.write(pdf.toPath(), new byte[2000]);
        settings.updateCacheSize();
        ((View) settings.cacheSizeText.getParent()).performClick();
        File[] left = settings.getCacheDir().listFiles();
        assertTrue(left == null || left.length == 0);
        assertFalse(pdf.exists());
        assertEquals(android.text.format.Formatter.formatFileSize(settings, 0), settings.cacheSizeText.getText().toString());
    }

    @Test
    public void aSignInThatReturnsOkWithoutAnAccountLeavesTheScreenUnchanged() {
        SettingClassActivity settings = settings();
        settings.findViewById(R.id.viewsign).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(settings).getNextStartedActivityForResult();
        // The sign-in screen answers OK, but its result holds an error (no account on this device).
        shadowOf(settings).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.viewsign).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.viewaftersignin).getVisibility());
        assertFalse(settings.isFinishing());
    }

    private static void tapRow(SettingClassActivity settings, int label) {
        ArrayList<View> rows = new ArrayList<>();
        settings.getWindow().getDecorView().findViewsWithText(rows, settings.getString(label), View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
    }

    @Test
    public void shareSendsTheStoreLinkAndALowRatingMailsTheFeedback() {
        SettingClassActivity settings = settings();
        tapRow(settings, R.string.shs_pref_share_app);
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + settings.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        tapRow(settings, R.string.shs_pref_rate_us);
        Dialog rate = ShadowDialog.getLatestDialog();
        RatingBar stars = rate.findViewById(R.id.ratingBar);
        // Two stars, as the bar reports a user's touch.
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 2f, true);
        ((EditText) rate.findViewById(R.id.feedbackText)).setText("The crop handles are too small.");
        rate.findViewById(R.id.submitFeedback).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("The crop handles are too small.", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(rate.isShowing());
    }

    /** A Drive client of the replacement server, which is stopped at once: the network is cut before the first call. */
    private static Drive driveWithTheNetworkCut() throws Exception {
        DriveReplacementServer server = new DriveReplacementServer();
        String root = server.start();
        server.stop();
        return new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), null)
                .setRootUrl(root).setApplicationName("test").build();
    }

    /** Runs the screen's Drive work as its launchDriveWork does (a background coroutine) while serving the main looper. */
    private static void runDriveWork(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) throws Exception {
        Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, block);
        for (int i = 0; i < 500 && !job.isCompleted(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(job.isCompleted());
    }

    @Test
    public void aBackupCutOffByTheNetworkSaysItFailed() throws Exception {
        SettingClassActivity settings = settings();
        File notes = new File(settings.getFilesDir(), "notes.txt");
        Files.write(notes.toPath(), "notes".getBytes());
        Drive drive = driveWithTheNetworkCut();
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(settings, Collections.singletonList("https://www.googleapis.com/auth/drive.file"));
        runDriveWork((scope, continuation) -> DriveFileUploaderKt.uploadFile(settings, new File[] {notes}, "folder", drive, credential, continuation));
        assertEquals(settings.getString(R.string.shb_history_backup) + " " + settings.getString(R.string.shb_history_failure),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRestoreCutOffByTheNetworkSaysItFailed() throws Exception {
        SettingClassActivity settings = settings();
        Drive drive = driveWithTheNetworkCut();
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(settings, Collections.singletonList("https://www.googleapis.com/auth/drive.file"));
        runDriveWork((scope, continuation) -> DriveDownloadCoroutineKt.downloadDriveFolder("folder", drive, settings.getFilesDir(), settings, credential, continuation));
        assertEquals(settings.getString(R.string.shb_history_restore) + " " + settings.getString(R.string.shb_history_failure),
                ShadowToast.getTextOfLatestToast());
    }
}
