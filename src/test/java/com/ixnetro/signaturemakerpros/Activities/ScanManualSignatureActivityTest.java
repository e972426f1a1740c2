package com.ixnetro.signaturemakerpros.Activities;

import static com.ixnetro.signaturemakerpros.ScreenWaits.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.imagefilter.ImageEffects;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CropSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.Sign.CropDocument_Activity;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Scan-and-draw: the camera screen's gallery button hands a photo of a signature to the signature
 * crop screen (turned a quarter, cropped), its ink is extracted onto the canvas at the slider's value, and the user
 * saves it as a transparent PNG, which gets its word_table row.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanManualSignatureActivityTest {

    @After
    public void closeDatabase() {
        if (WordRoomDatabase.INSTANCE != null) {
            WordRoomDatabase.INSTANCE.close();
            WordRoomDatabase.INSTANCE = null;
        }
    }

    /** Dark pixels of the canvas as it shows (its white background included). */
    private static int dark(Bitmap canvas) {
        int dark = 0;
        for (int y = 0; y < canvas.getHeight(); y++) {
            for (int x = 0; x < canvas.getWidth(); x++) {
                if (Color.red(canvas.getPixel(x, y)) < 128) dark++;
            }
        }
        return dark;
    }

    @Test
    public void aPictureTheCameraAnswersIsCropped() throws Exception {
        ScanManualSignatureActivity screen = Robolectric.buildActivity(ScanManualSignatureActivity.class).setup().get();
        settle();
        // The camera records the picture it took under "path" in the "BVH" preferences.
        File picture = new File(screen.getCacheDir(), "camera_signature.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.getSharedPreferences("BVH", 0).edit().putString("path", picture.getAbsolutePath()).commit();
        while (shadowOf(screen).getNextStartedActivity() != null) { }
        screen.onActivityResult(screen.REQUEST_CAMERA, Activity.RESULT_OK, null);
        assertEquals(CropDocument_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(300, ImageEffects.processedBitmap.getWidth());
    }

    @Test
    public void scannedInkIsSavedAsATransparentSignature() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanManualSignatureActivity screen = Robolectric.buildActivity(ScanManualSignatureActivity.class).setup().get();
        settle();

        // The camera screen opens; the user takes a photo from the gallery instead: a dark stroke on white paper.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        CameraActivity cameraScreen = Robolectric.buildActivity(CameraActivity.class, camera.intent).setup().get();
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Paint ink = new Paint();
        ink.setColor(Color.rgb(20, 20, 30));
        ink.setStrokeWidth(12);
        new Canvas(photo).drawLine(40, 100, 260, 100, ink);
        File picked = new File(screen.getCacheDir(), "signature_photo.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        cameraScreen.findViewById(R.id.camera_gallery_button).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(cameraScreen).getNextStartedActivityForResult();
        shadowOf(cameraScreen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The crop screen (its result is forwarded to the scan-and-draw screen): turn a quarter, done.
        Intent cropIntent = shadowOf(cameraScreen).getNextStartedActivity();
        assertEquals(CropSignatureActivity.class.getName(), cropIntent.getComponent().getClassName());
        CropSignatureActivity crop = Robolectric.buildActivity(CropSignatureActivity.class, cropIntent).setup().get();
        settle();
        crop.findViewById(R.id.crop_sign_rotate_right).performClick();
        crop.findViewById(R.id.crop_sign_full).performClick();
        Toolbar toolbar = crop.findViewById(R.id.scan_relative_layout_b5f);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.crop_sign_done, 0));
        assertTrue(crop.isFinishing());
        shadowOf(screen).receiveResult(camera.intent, shadowOf(crop).getResultCode(), null);
        settle();
        // The camera screen's picker and the crop screen were started on the way (one list for the app).
        while (shadowOf(screen).getNextStartedActivity() != null) { }

        // The slider keeps only what is darker than its value: the user tries 10 (nothing) and settles on 90.
        Slider slider = screen.findViewById(R.id.adjust_slider);
        slider.setValue(10);
        settle();
        assertEquals(0, dark(screen.drawingContext.exportRasm()));
        slider.setValue(90);
        settle();
        assertTrue(dark(screen.drawingContext.exportRasm()) > 1000);
        // The loaded photo is the signature: saved as it is, with no stroke drawn.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_save));
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.txt_name)).setText("Scanned lease");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        settle();
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.save_transparent_png).performClick();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(ActivityGallery.class.getName(), next.getComponent().getClassName());

        File[] saved = screen.getExternalFilesDir(ImageEffects.appName).listFiles();
        assertEquals(1, saved.length);
        assertEquals("Scanned lease.png", saved[0].getName());
        Bitmap png = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        assertEquals(0, Color.alpha(png.getPixel(0, 0)));
        // The scanned stroke, turned a quarter on the crop screen, stands upright as solid ink.
        int left = png.getWidth(), right = -1, top = png.getHeight(), bottom = -1;
        for (int y = 0; y < png.getHeight(); y++) {
            for (int x = 0; x < png.getWidth(); x++) {
                if (Color.alpha(png.getPixel(x, y)) > 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        assertTrue(bottom - top > 3 * (right - left));
        assertEquals(255, Color.alpha(png.getPixel((left + right) / 2, (top + bottom) / 2)));
        try (Cursor row = WordRoomDatabase.getInstance(screen).getOpenHelper().getReadableDatabase()
                .query("SELECT signature_path, sign_type FROM word_table")) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(saved[0].getAbsolutePath(), row.getString(0));
            assertEquals("Manual", row.getString(1));
        }
    }
}
