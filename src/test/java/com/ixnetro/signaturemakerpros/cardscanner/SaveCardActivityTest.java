package com.ixnetro.signaturemakerpros.cardscanner;

import static org.junit.Assert.assertEquals;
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
import com.ixnetro.signaturemakerpros.R;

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

/** Business card to a contact (J16): the lines read off the card fill the fields, and Add hands them to the contacts app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveCardActivityTest extends ScannerScreenTestBase {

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
}
