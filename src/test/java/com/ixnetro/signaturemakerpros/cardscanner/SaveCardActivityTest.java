package com.ixnetro.signaturemakerpros.cardscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import app.imagefilter.ImageEffects;
import com.cpctech.digitalsignaturemaker.cardscanner.CardScannerActivity;
import com.ixnetro.signaturemakerpros.Activities.HomeActivity;
import com.ixnetro.signaturemakerpros.R;
import com.otaliastudios.cameraview.controls.Audio;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import com.ixnetro.signaturemakerpros.DocumentScanner.ScannerScreenTestBase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Business card to a contact: the home screen's Business card row opens the card camera; the lines read off the
 * card fill the fields, and Add hands them to the contacts app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveCardActivityTest extends ScannerScreenTestBase {

    @Test
    public void theHomeScreensBusinessCardRowOpensTheCardCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        HomeActivity home = open(Robolectric.buildActivity(HomeActivity.class).setup());
        home.findViewById(R.id.tile_card_scanner).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CardScannerActivity.class.getName(), started.getComponent().getClassName());

        // The camera opens on resume: it records no sound (the app never asks for the microphone).
        CardScannerActivity camera = open(Robolectric.buildActivity(CardScannerActivity.class, started).setup());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Audio.OFF, camera.cameraView.getAudio());
        assertFalse(camera.isFinishing());
    }

    @Test
    public void cardLinesBecomeTheNewContactsFields() throws Exception {
        Bitmap card = Bitmap.createBitmap(1000, 420, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(card);
        canvas.drawColor(Color.WHITE);
        Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
        ink.setColor(Color.BLACK);
        ink.setTextSize(80f);
        canvas.drawText("JANE ROE", 40f, 100f, ink);
        canvas.drawText("MANAGER", 40f, 220f, ink);
        canvas.drawText("212 867 5309", 40f, 340f, ink);
        // The card scanner leaves the captured card here before it opens this screen.
        ImageEffects.processedBitmap = card;

        SaveCardActivity screen = open(Robolectric.buildActivity(SaveCardActivity.class).setup());
        long end = System.currentTimeMillis() + 30000;
        while (screen.phoneEdit.getText().length() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        screen.findViewById(R.id.btnAdd).performClick();

        Intent contact = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_INSERT, contact.getAction());
        assertEquals("JANE ROE", contact.getStringExtra("name").toUpperCase());
        assertEquals("MANAGER", contact.getStringExtra("job_title").toUpperCase());
        assertTrue(contact.getStringExtra("phone"), contact.getStringExtra("phone").replaceAll("\\D", "").equals("2128675309"));
    }

    @Test
    public void eachRowsSpinnerLabelsItsOwnField() {
        ImageEffects.processedBitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        SaveCardActivity screen = open(Robolectric.buildActivity(SaveCardActivity.class).setup().visible());
        // The email row's spinner set to Phone, the website row's to Email, the phone row's to Website.
        screen.emailSpinner.setSelection(5);
        screen.websiteSpinner.setSelection(3);
        screen.phoneSpinner.setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Phone", screen.emailLayout.getHint());
        assertEquals("Email", screen.websiteLayout.getHint());
        assertEquals("Website", screen.phoneLayout.getHint());
    }
}
