package com.ixnetro.signaturemakerpros.DocumentScanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.data.repo.Page;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Scan pages with the camera: in the Single tab the picture the camera delivers becomes a page of the new
 * document and the crop screen opens on it; in the Book tab one picture becomes two pages, its left and right
 * halves.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraCaptureTest extends ScannerScreenTestBase {

    /**
     * The host has no camera: the test hands the scanner's registered camera listeners the picture a camera would
     * deliver (CameraView builds PictureResult, and keeps its listeners, in package-private members).
     */
    static void deliverPicture(DocumentScanActivity scanner, Bitmap picture) throws Exception {
        deliverPicture(scanner.getBinding().cameraView, picture);
    }

    /** The same for any screen's CameraView (the signature camera's test uses it too). */
    @SuppressWarnings("unchecked")
    public static void deliverPicture(CameraView camera, Bitmap picture) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        Class<?> stubClass = Class.forName("com.otaliastudios.cameraview.PictureResult$Stub");
        Constructor<?> stubConstructor = stubClass.getDeclaredConstructor();
        stubConstructor.setAccessible(true);
        Object stub = stubConstructor.newInstance();
        stubClass.getField("data").set(stub, jpeg.toByteArray());
        stubClass.getField("size").set(stub, new Size(picture.getWidth(), picture.getHeight()));
        stubClass.getField("format").set(stub, PictureFormat.JPEG);
        stubClass.getField("facing").set(stub, Facing.BACK);
        Constructor<PictureResult> resultConstructor = PictureResult.class.getDeclaredConstructor(stubClass);
        resultConstructor.setAccessible(true);
        PictureResult result = resultConstructor.newInstance(stub);
        Field listeners = CameraView.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        for (CameraListener listener : (List<CameraListener>) listeners.get(camera)) {
            listener.onPictureTaken(result);
        }
    }

    @Test
    public void aPictureTakenInSingleModeBecomesAPageOnTheCropScreen() throws Exception {
        // The dashboard's scan in mode Single: a new document screen that opens the camera scanner.
        DocumentScanActivity scanner = scannerOf(newDocument(2, false));

        deliverPicture(scanner, Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        Intent crop = started(scanner, RotateAndCropActivity.class);

        assertNotNull(crop);
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("signaturemakerpro_db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor row = db.rawQuery("SELECT originalImageUri FROM pages WHERE pageId = ? AND documentId = ?",
                     new String[]{String.valueOf(crop.getIntExtra("key_page_id", -1)), String.valueOf(crop.getIntExtra("key_document_id", -1))})) {
            assertTrue(row.moveToFirst());
            Bitmap saved = BitmapFactory.decodeFile(row.getString(0));
            assertEquals(400, saved.getWidth());
            assertEquals(300, saved.getHeight());
        }
    }

    @Test
    public void aPictureTakenInBookModeBecomesTwoPages() throws Exception {
        BatchDocActivity book = newDocument(1, false);
        DocumentScanActivity scanner = scannerOf(book);

        Bitmap spread = Bitmap.createBitmap(800, 300, Bitmap.Config.ARGB_8888);
        new Canvas(spread).drawColor(Color.WHITE);
        Paint ink = new Paint();
        ink.setColor(Color.BLACK);
        new Canvas(spread).drawRect(0f, 0f, 400f, 300f, ink);
        deliverPicture(scanner, spread);

        assertNotNull(waitFor(() -> book.selectedItems.size() == 2 ? 1 : null));
        Bitmap left = BitmapFactory.decodeFile(((Page) book.selectedItems.get(0)).filteredImageUri);
        Bitmap right = BitmapFactory.decodeFile(((Page) book.selectedItems.get(1)).filteredImageUri);
        // The capture is kept at half its size (DocumentScanActivity.loadCapturedBitmap), then split in two.
        assertEquals(200, left.getWidth());
        assertEquals(200, right.getWidth());
        assertTrue(Color.red(left.getPixel(100, 75)) < 60);
        assertTrue(Color.red(right.getPixel(100, 75)) > 200);
    }
}
