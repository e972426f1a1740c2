package com.ixnetro.signaturemakerpros.Activities.documentscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.Camera;
import androidx.camera.core.ImageCapture;
import androidx.recyclerview.widget.RecyclerView;

import app.scanner.FlashToggleListener;

import com.ixnetro.signaturemakerpros.DocumentScanner.ScannerScreenTestBase;
import com.ixnetro.signaturemakerpros.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Gallery pictures added to the multi-shot camera's project are reviewed in SelectedPicturesActivity's grid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectedPicturesReviewTest extends ScannerScreenTestBase {

    @Test
    public void pickedPicturesShowNumberedInTheGridWithAnAddSlot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ClipData clip = null;
        for (int i = 0; i < 2; i++) {
            File file = new File(app.getCacheDir(), "picked" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(300, 200 + 100 * i, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            if (clip == null) {
                clip = ClipData.newRawUri("", Uri.fromFile(file));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(file)));
            }
        }
        // The signature dialog's camera row opens the multi-shot camera; its gallery button picks two pictures.
        TakePicturesActivity camera = pickInTheCamera(clip);
        assertNotNull(waitFor(() -> camera.listCapturedImages().size() == 2 ? 1 : null));
        shadowOf(Looper.getMainLooper()).idle();

        // The capture row opens the review grid of the project's pictures.
        camera.findViewById(R.id.captureLayout).performClick();
        Intent review = shadowOf(camera).getNextStartedActivityForResult().intent;
        SelectedPicturesActivity grid = open(Robolectric.buildActivity(SelectedPicturesActivity.class, review).setup().visible());
        RecyclerView list = grid.findViewById(R.id.docRecyclerView);
        assertNotNull(waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3 ? 1 : null));
        for (int i = 0; i < 2; i++) {
            TextView number = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.pageNumber);
            assertEquals(View.VISIBLE, number.getVisibility());
            assertEquals("0" + (i + 1), number.getText().toString());
        }

        // The last cell asks the camera screen for another picture.
        View addSlot = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.GONE, addSlot.findViewById(R.id.pageNumber).getVisibility());
        addSlot.performClick();
        assertTrue(grid.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        assertTrue(shadowOf(grid).getResultIntent().getBooleanExtra("addNewImage", false));
    }

    @Test
    public void theFlashIconShowsTheFlashModeOfEachTap() {
        Application app = RuntimeEnvironment.getApplication();
        TakePicturesActivity camera = open(Robolectric.buildActivity(TakePicturesActivity.class,
                new Intent(app, TakePicturesActivity.class).putExtra("PictureFor", "Signature")).setup());
        // The host has no camera: a bound one stands in; the capture starts in auto flash, as the screen builds it.
        camera.cameraProvider = (Camera) Proxy.newProxyInstance(Camera.class.getClassLoader(), new Class<?>[] {Camera.class}, (p, m, a) -> null);
        ImageCapture capture = new ImageCapture.Builder().setFlashMode(ImageCapture.FLASH_MODE_AUTO).build();
        FlashToggleListener toggle = new FlashToggleListener(camera, capture);
        ImageView icon = camera.findViewById(R.id.scan_effect_icon);
        assertEquals(R.drawable.ic_flash_auto, shadowOf(icon.getDrawable()).getCreatedFromResId());
        int[][] taps = {{ImageCapture.FLASH_MODE_ON, R.drawable.ic_flash_on2}, {ImageCapture.FLASH_MODE_OFF, R.drawable.ic_flash_off2},
                {ImageCapture.FLASH_MODE_AUTO, R.drawable.ic_flash_auto}};
        for (int[] tap : taps) {
            toggle.onClick(camera.findViewById(R.id.topBar));
            assertEquals(tap[0], capture.getFlashMode());
            assertEquals(tap[1], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    /** Opens the multi-shot camera for a signature and hands its gallery button the given pictures. */
    private TakePicturesActivity pickInTheCamera(ClipData clip) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        TakePicturesActivity camera = open(Robolectric.buildActivity(TakePicturesActivity.class,
                new Intent(app, TakePicturesActivity.class).putExtra("PictureFor", "Signature")).setup());
        camera.findViewById(R.id.addImageButton).performClick();
        Intent pick = shadowOf(camera).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, result);
        return camera;
    }

    @Test
    public void aPickedPhotoTakenSidewaysJoinsTheProjectUpright() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A 300 x 200 photo whose Exif orientation says it shows upright turned a quarter clockwise (6).
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        byte[] plain = jpeg.toByteArray();
        byte[] exif = {(byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
                0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0};
        File file = new File(app.getCacheDir(), "sideways.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(plain, 0, 2);
            out.write(exif);
            out.write(plain, 2, plain.length - 2);
        }
        TakePicturesActivity camera = pickInTheCamera(ClipData.newRawUri("", Uri.fromFile(file)));
        // The project's picture, once written whole.
        BitmapFactory.Options saved = waitFor(() -> {
            if (camera.listCapturedImages().size() != 1) {
                return null;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(camera.listCapturedImages().get(0).getPath(), bounds);
            return bounds.outWidth > 0 ? bounds : null;
        });
        assertNotNull(saved);
        assertEquals(200, saved.outWidth);
        assertEquals(300, saved.outHeight);
    }
}
