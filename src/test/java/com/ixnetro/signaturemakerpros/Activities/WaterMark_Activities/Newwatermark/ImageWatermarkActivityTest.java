package com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark;

import static com.ixnetro.signaturemakerpros.ScreenWaits.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ixnetro.signaturemakerpros.Activities.ViewActivity;
import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Watermarking a photo: the picked photo gets the typed text as its watermark, and the save writes the
 * watermarked photo as a PNG that the viewer opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageWatermarkActivityTest {

    @Test
    public void pickedPhotoIsSavedWithTheTypedWatermark() throws Exception {
        ImageWatermarkActivity screen = Robolectric.buildActivity(ImageWatermarkActivity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        File picked = new File(screen.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(R.id.watermark_photo).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle();
        while (shadowOf(screen).getNextStartedActivity() != null) { }

        // The type panel: text, "SAMPLE".
        screen.findViewById(R.id.tool_type).performClick();
        settle();
        screen.findViewById(R.id.textRadio).performClick();
        ((EditText) screen.findViewById(R.id.textInput)).setText("SAMPLE");
        settle();

        screen.findViewById(R.id.tool_save).performClick();
        settle();
        // The name dialog offers Watermark_<time>; the user keeps it.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent viewer = null;
        for (int i = 0; i < 200 && viewer == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            viewer = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(viewer);
        assertEquals(ViewActivity.class.getName(), viewer.getComponent().getClassName());
        File saved = new File(viewer.getStringExtra("path"));
        assertTrue(saved.getName().startsWith("Watermark_") && saved.getName().endsWith(".png"));
        Bitmap png = BitmapFactory.decodeFile(saved.getAbsolutePath());
        assertEquals(600, png.getWidth());
        assertEquals(400, png.getHeight());
        int marked = 0;
        for (int y = 0; y < png.getHeight(); y++) {
            for (int x = 0; x < png.getWidth(); x++) {
                if (png.getPixel(x, y) != Color.WHITE) marked++;
            }
        }
        assertTrue("marked " + marked, marked > 100);
    }
}
