package com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import app.imagefilter.ImageEffects;

import com.ixnetro.signaturemakerpros.DocumentScanner.CameraCaptureTest;
import com.ixnetro.signaturemakerpros.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The signature camera: a photo taken on the screen's camera is saved, becomes the picture to crop and opens the
 * signature crop screen, which answers the screen that opened the camera; the camera screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureCameraTest {

    @Test
    public void aTakenPhotoGoesToTheCropScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        ImageEffects.processedBitmap = null;
        camera.findViewById(R.id.camera_capture_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, camera.getBinding().progressOverlay.getVisibility());

        // The host has no camera: the picture a camera would deliver goes to the screen's camera listeners.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Paint ink = new Paint();
        ink.setColor(Color.rgb(20, 20, 30));
        ink.setStrokeWidth(12);
        new Canvas(photo).drawLine(40, 150, 360, 150, ink);
        CameraCaptureTest.deliverPicture(camera.getBinding().cameraView, photo);
        Intent crop = null;
        for (int i = 0; i < 400 && crop == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            crop = shadowOf(camera).getNextStartedActivity();
        }

        assertNotNull(crop);
        assertEquals(CropSignatureActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_FORWARD_RESULT, crop.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        File saved = new File(crop.getData().getPath());
        assertTrue(saved.length() > 0);
        assertEquals(saved.getAbsolutePath(), camera.getSharedPreferences("BVH", 0).getString("path", null));
        assertEquals(400, ImageEffects.processedBitmap.getWidth());
        assertEquals(300, ImageEffects.processedBitmap.getHeight());
        assertTrue(Color.red(ImageEffects.processedBitmap.getPixel(200, 150)) < 100);
        assertEquals(View.GONE, camera.getBinding().progressOverlay.getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(camera.isFinishing());
    }
}
