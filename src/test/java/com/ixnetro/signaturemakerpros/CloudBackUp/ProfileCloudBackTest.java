package com.ixnetro.signaturemakerpros.CloudBackUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixnetro.signaturemakerpros.Device;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.Files.TokenManager;
import com.ixnetro.signaturemakerpros.R;

import drive.local.DriveReplacementServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cloud backup screen on the device (Device: Wi-Fi, its Google account, WorkManager from the start-up provider):
 * Drive authorization through the sign-in stand-in, and its backup row through WorkManager.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileCloudBackTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DriveReplacementServer drive = new DriveReplacementServer();
    private ActivityController<Profile_CloudBack_Activity> controller;
    private Device device;

    @Before
    public void setUp() throws Exception {
        drive.start();
        device = new Device(List.of());
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        device.close();
        drive.stop();
    }

    /** The screen, destroyed after the test so that no late WorkManager update reaches its observers. */
    private Profile_CloudBack_Activity open() {
        controller = Robolectric.buildActivity(Profile_CloudBack_Activity.class).setup();
        return controller.get();
    }

    @Test
    public void openingTheScreenSignedInKeepsTheDriveAccessToken() throws Exception {
        String token = Device.signIn(Device.ACCOUNT, null);

        Profile_CloudBack_Activity screen = open();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(token, new TokenManager(context).getAccessToken());
        assertEquals(View.GONE, screen.findViewById(R.id.loading_indicator).getVisibility());
    }

    @Test
    public void withoutAGoogleAccountNoTokenIsKeptAndTheLoaderGoes() {
        Profile_CloudBack_Activity screen = open();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(new TokenManager(context).getAccessToken());
        assertEquals(View.GONE, screen.findViewById(R.id.loading_indicator).getVisibility());
    }

    @Test
    public void signingOutForgetsTheAccountAndClosesTheScreen() throws Exception {
        Device.signIn(Device.ACCOUNT, null);
        new TokenManager(context).saveUserDetails("User", "user@example.com", null, "id-token");
        Profile_CloudBack_Activity screen = open();
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.sign_out_button).performClick();

        assertNull(new TokenManager(context).getAccessToken());
        assertNull(new TokenManager(context).getUserEmail());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backupButtonBacksUpAndBringsTheRowBackWhenDone() throws Exception {
        Device.signIn(Device.ACCOUNT, null);
        File notes = new File(context.getFilesDir(), "notes.txt");
        Files.write(notes.toPath(), "internal notes".getBytes(StandardCharsets.UTF_8));
        Profile_CloudBack_Activity screen = open();
        shadowOf(Looper.getMainLooper()).idle();

        screen.backupButton.performClick();
        assertFalse(screen.backupButton.isEnabled());
        assertEquals(View.VISIBLE, screen.getAnimationContainer().getVisibility());
        long end = System.currentTimeMillis() + 60_000;
        while (!screen.backupButton.isEnabled() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertTrue(screen.backupButton.isEnabled());
        assertEquals(View.VISIBLE, screen.getProfileContainer().getVisibility());
        boolean uploaded = false;
        for (DriveReplacementServer.Item item : drive.files()) {
            uploaded |= item.name.equals("notes.txt") && new String(item.content, StandardCharsets.UTF_8).equals("internal notes");
        }
        assertTrue(uploaded);
    }

    @Test
    public void choosingWifiOrCellularSyncsOverMobileData() throws Exception {
        Device.signIn(Device.ACCOUNT, null);
        Device.network(false);
        File photo = new File(context.getExternalFilesDir(""), "photo.png");
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        Profile_CloudBack_Activity screen = open();
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.network_row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        long end = System.currentTimeMillis() + 60_000;
        while (!syncFinished() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(context).getInt("wifi", 0));
        assertEquals("Wifi or cellular", ((TextView) screen.findViewById(R.id.network_text)).getText().toString());
        assertTrue(find("photo.png") != null);
    }

    @Test
    public void tappingTheSyncRowTurnsSyncOnAndOffAgain() throws Exception {
        Device.signIn(Device.ACCOUNT, null);
        Profile_CloudBack_Activity screen = open();
        shadowOf(Looper.getMainLooper()).idle();
        SwitchMaterial syncSwitch = screen.findViewById(R.id.sync_switch);

        screen.findViewById(R.id.sync_row).performClick();
        assertTrue(syncSwitch.isChecked());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("syncon", false));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sync_layout).getVisibility());
        assertFalse(WorkManager.getInstance(context).getWorkInfosForUniqueWork("sync_now").get().isEmpty());

        screen.findViewById(R.id.sync_row).performClick();
        assertFalse(syncSwitch.isChecked());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("syncon", true));
        assertEquals(View.GONE, screen.findViewById(R.id.sync_layout).getVisibility());
        long end = System.currentTimeMillis() + 60_000;
        while (!syncFinished() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(syncFinished());
    }

    private boolean syncFinished() throws Exception {
        List<WorkInfo> runs = WorkManager.getInstance(context).getWorkInfosForUniqueWork("sync_now").get();
        return !runs.isEmpty() && runs.get(0).getState().isFinished();
    }

    private DriveReplacementServer.Item find(String name) {
        for (DriveReplacementServer.Item item : drive.files()) {
            if (item.name.equals(name)) {
                return item;
            }
        }
        return null;
    }
}
