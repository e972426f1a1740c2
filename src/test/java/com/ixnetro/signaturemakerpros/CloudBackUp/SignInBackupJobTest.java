package com.ixnetro.signaturemakerpros.CloudBackUp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixnetro.signaturemakerpros.Activities.SplashActivity;
import com.ixnetro.signaturemakerpros.Device;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.Files.TokenManager;

import drive.local.DriveReplacementServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Google sign-in on Get started signs in the device's account (credential request, then Drive authorization); then
 * Settings' account row opens the cloud backup screen, whose backup sends a saved file to Drive and whose restore
 * brings it back.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInBackupJobTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DriveReplacementServer drive = new DriveReplacementServer();
    private Device device;

    @After
    public void leave() throws Exception {
        device.close();
        drive.stop();
    }

    @Test
    public void signedInTheBackupReachesDriveAndTheRestoreBringsTheFileBack() throws Exception {
        drive.start();
        device = new Device(List.of());
        File saved = new File(context.getExternalFilesDir("pdfs"), "signed.pdf");
        byte[] content = "%PDF-1.4 signed".getBytes(StandardCharsets.UTF_8);
        Files.write(saved.toPath(), content);
        device.open(SplashActivity.class);
        device.walk("splash_layout", "done", "btn_next", "btn_next", "btn_next", "btn_back");
        TokenManager tokens = new TokenManager(context);
        assertTrue(device.waitFor(() -> tokens.getAccessToken() != null, 10));
        assertEquals(Device.ACCOUNT, tokens.getUserEmail());

        device.walk("btn_continue", "style_sheet_close", "navigation_files", "account_layout");
        assertTrue(device.waitFor(() -> device.find("backup_button") != null, 30));
        assertTrue(device.tap("backup_button"));
        assertTrue(device.waitFor(() -> onDrive("signed.pdf") != null && device.find("restore_button") != null, 30));
        assertArrayEquals(content, onDrive("signed.pdf").content);

        saved.delete();
        assertTrue(device.tap("restore_button"));
        assertTrue(device.waitFor(saved::exists, 30));
        assertArrayEquals(content, Files.readAllBytes(saved.toPath()));
        assertNotNull(device.current());
    }

    private DriveReplacementServer.Item onDrive(String name) {
        for (DriveReplacementServer.Item item : drive.files()) {
            if (item.name.equals(name)) return item;
        }
        return null;
    }
}
