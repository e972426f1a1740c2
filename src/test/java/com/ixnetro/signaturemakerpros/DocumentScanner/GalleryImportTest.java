package com.ixnetro.signaturemakerpros.DocumentScanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import app.data.db.AppHelpers;
import app.data.repo.Page;
import app.imagefilter.ImageEffects;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Gallery import into a document: two pictures picked for a new batch become its two pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryImportTest extends ScannerScreenTestBase {

    @Test
    public void twoPickedPicturesBecomeTheBatchsPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri[] picked = new Uri[2];
        for (int i = 0; i < 2; i++) {
            File file = new File(app.getCacheDir(), "picked" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(300 + 100 * i, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            picked[i] = Uri.fromFile(file);
        }
        shadowOf(app).grantPermissions("android.permission.CAMERA");

        // The dashboard's gallery import in Batch mode.
        ImageEffects.selectedIndex = 3;
        BatchDocActivity batch = open(Robolectric.buildActivity(BatchDocActivity.class,
                new Intent(app, BatchDocActivity.class).putExtra("openGalleryOnStart", true)).setup());
        Intent scan = shadowOf(batch).getNextStartedActivityForResult().intent;
        DocumentScanActivity scanner = open(Robolectric.buildActivity(DocumentScanActivity.class, scan).setup());
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        ClipData clip = ClipData.newRawUri("", picked[0]);
        clip.addItem(new ClipData.Item(picked[1]));
        Intent result = new Intent().setData(picked[0]);
        result.setClipData(clip);
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, result);

        assertNotNull(waitFor(() -> scanner.isFinishing() ? 1 : null));
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        shadowOf(batch).receiveResult(scan, Activity.RESULT_OK, null);
        assertNotNull(waitFor(() -> batch.selectedItems.size() == 2 ? 1 : null));
        for (int i = 0; i < 2; i++) {
            Page page = (Page) batch.selectedItems.get(i);
            assertEquals(new File(picked[i].getPath()).length(), new File(page.originalImageUri).length());
            // Robolectric's MediaStore.Images.Media.getBitmap answers a placeholder bitmap, so only the filtered file's
            // presence is checked here.
            assertNotNull(BitmapFactory.decodeFile(page.filteredImageUri));
        }
        assertTrue(!batch.isFinishing());
    }

    /** Book mode from a picked picture: its left and right halves become two pages, and the scanner stays for more. */
    @Test
    public void aBookPictureBecomesTwoPagesOfItsHalves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap spread = Bitmap.createBitmap(800, 300, Bitmap.Config.ARGB_8888);
        new Canvas(spread).drawColor(Color.WHITE);
        Paint ink = new Paint();
        ink.setColor(Color.BLACK);
        new Canvas(spread).drawRect(0f, 0f, 400f, 300f, ink);
        File file = new File(app.getCacheDir(), "spread.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            spread.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        shadowOf(app).grantPermissions("android.permission.CAMERA");

        ImageEffects.selectedIndex = 1;
        BatchDocActivity book = open(Robolectric.buildActivity(BatchDocActivity.class,
                new Intent(app, BatchDocActivity.class).putExtra("openGalleryOnStart", true)).setup());
        DocumentScanActivity scanner = open(Robolectric.buildActivity(DocumentScanActivity.class,
                shadowOf(book).getNextStartedActivityForResult().intent).setup());
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        assertNotNull(waitFor(() -> book.selectedItems.size() == 2 ? 1 : null));
        Bitmap left = BitmapFactory.decodeFile(((Page) book.selectedItems.get(0)).filteredImageUri);
        Bitmap right = BitmapFactory.decodeFile(((Page) book.selectedItems.get(1)).filteredImageUri);
        assertEquals(400, left.getWidth());
        assertEquals(400, right.getWidth());
        assertTrue(Color.red(left.getPixel(200, 150)) < 60);
        assertTrue(Color.red(right.getPixel(200, 150)) > 200);
        assertFalse(scanner.isFinishing());
    }
}
