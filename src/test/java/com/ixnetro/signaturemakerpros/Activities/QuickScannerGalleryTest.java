package com.ixnetro.signaturemakerpros.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.image.FilterPresets;

import com.ixnetro.signaturemakerpros.Activities.Sign.CropDocument_Activity;
import com.ixnetro.signaturemakerpros.DocumentScanner.ScannerScreenTestBase;
import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The quick scanner (Scanner_Activity as the image OCR screen opens it): a picture picked from its gallery
 * button goes to the crop screen and the scanner closes. NativeLibraryLoader first loads SmartCropper's native library;
 * the cropper here is the stand-in in stubs/, and Robolectric answers System.loadLibrary of an instrumented class
 * without loading anything.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "app.scanner.NativeLibraryLoader")
public class QuickScannerGalleryTest extends ScannerScreenTestBase {

    @Test
    public void aPickedPictureOpensTheCropScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "page.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Scanner_Activity scanner = open(Robolectric.buildActivity(Scanner_Activity.class,
                new Intent(app, Scanner_Activity.class)).setup());

        scanner.findViewById(R.id.gallery_button).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent crop = started(scanner, null);
        assertNotNull(crop);
        assertEquals(CropDocument_Activity.class.getName(), crop.getComponent().getClassName());
        assertTrue(scanner.isFinishing());
        assertEquals(400, FilterPresets.thumbnail.getWidth());
        assertEquals(600, FilterPresets.thumbnail.getHeight());
    }
}
