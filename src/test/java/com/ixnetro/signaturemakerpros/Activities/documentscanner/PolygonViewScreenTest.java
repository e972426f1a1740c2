package com.ixnetro.signaturemakerpros.Activities.documentscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.util.FileUtils;

import com.ixnetro.signaturemakerpros.Device;
import com.ixnetro.signaturemakerpros.DocumentScanner.ScannerScreenTestBase;
import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The corner editor (a picture shared with it): the page's corners are found, a dragged corner follows the
 * finger, and the outline pales once two corners share a quarter. The screen loads OpenCV's library that the app
 * bundles; here Robolectric answers that System.loadLibrary and the desktop build is loaded as the device's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.ixnetro.signaturemakerpros.Activities.documentscanner")
public class PolygonViewScreenTest extends ScannerScreenTestBase {

    private static void drag(View handle, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        for (float[] at : new float[][] {{MotionEvent.ACTION_DOWN, 10, 10}, {MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy},
                {MotionEvent.ACTION_UP, 10 + dx, 10 + dy}}) {
            MotionEvent event = MotionEvent.obtain(now, now, (int) at[0], at[1], at[2], 0);
            handle.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void aDraggedCornerFollowsTheFingerAndCrossedCornersPaleTheOutline() throws Exception {
        OpenCVLoader.initLocal();
        Application app = RuntimeEnvironment.getApplication();
        // A white sheet on a dark desk.
        Bitmap photo = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 40, 50));
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        new Canvas(photo).drawRect(100, 120, 500, 680, white);
        File file = new File(app.getCacheDir(), "sheet.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PolygonViewScreen screen = open(Robolectric.buildActivity(PolygonViewScreen.class, new Intent(Intent.ACTION_SEND)
                .setClass(app, PolygonViewScreen.class).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))).setup());
        PolygonView polygon = waitFor(() -> {
            View page = screen.pager.getChildAt(0);
            PolygonView shown = page == null ? null : page.findViewById(R.id.polygon_drawer);
            return shown != null && shown.getVisibility() == View.VISIBLE && shown.getPoints().size() == 4 ? shown : null;
        });
        assertNotNull(polygon);

        ImageView corner = polygon.topLeftHandle;
        int x = (int) corner.getX();
        int y = (int) corner.getY();
        drag(corner, 40, 40);
        assertEquals(x + 40, corner.getX(), 1f);
        assertEquals(y + 40, corner.getY(), 1f);
        assertEquals(app.getColor(R.color.coppin_blue), polygon.linePaint.getColor());

        // Past the bottom-right corner: two corners in one quarter.
        ImageView other = polygon.bottomRightHandle;
        drag(corner, other.getX() - corner.getX() + 20, other.getY() - corner.getY() + 20);
        assertEquals(3, polygon.getPoints().size());
        assertEquals(app.getColor(R.color.white60), polygon.linePaint.getColor());
    }

    @Test
    public void aHalfTurnedPageIsFittedToTheViewAsItCame() throws Exception {
        OpenCVLoader.initLocal();
        Application app = RuntimeEnvironment.getApplication();
        // A landscape sheet.
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        File file = new File(app.getCacheDir(), "landscape.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PolygonViewScreen screen = open(Robolectric.buildActivity(PolygonViewScreen.class, new Intent(Intent.ACTION_SEND)
                .setClass(app, PolygonViewScreen.class).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))).setup());
        assertNotNull(waitFor(() -> {
            View page = screen.pager.getChildAt(0);
            return page != null && page.findViewById(R.id.polygon_drawer).getVisibility() == View.VISIBLE ? page : null;
        }));
        // Two quarter turns: the page lies as it came, so it is fitted to the 720 px wide view as it came.
        screen.findViewById(R.id.buttonRotateRight).performClick();
        screen.findViewById(R.id.buttonRotateRight).performClick();
        Bitmap fitted = screen.adapter.pages.get(0).getProcessedBitmap();
        assertEquals(720, fitted.getWidth());
        assertEquals(540, fitted.getHeight());
    }

    @Test
    public void aRectangularPageKeepsItsSizeWhenWarped() {
        OpenCVLoader.initLocal();
        // Corners in the order the crop passes them: top-left, top-right, bottom-left, bottom-right.
        Bitmap page = PolygonViewScreen.warpPerspective(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888),
                10, 10, 110, 10, 10, 60, 110, 60);
        assertEquals(100, page.getWidth());
        assertEquals(50, page.getHeight());
    }

    /** A picture shared from the media provider's documents (id "document:N") is read from the file of that id. */
    @Test
    public void aSharedMediaDocumentIsFoundByItsId() throws Exception {
        try (Device device = new Device(List.of())) {
            Application app = RuntimeEnvironment.getApplication();
            File folder = new File(device.storage(), Environment.DIRECTORY_DOCUMENTS);
            folder.mkdirs();
            File other = new File(folder, "other.jpg");
            File sheet = new File(folder, "sheet.jpg");
            for (File file : new File[] {other, sheet}) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
            long id;
            try (Cursor row = app.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[] {"_id"},
                    "_data=?", new String[] {sheet.getAbsolutePath()}, null)) {
                row.moveToFirst();
                id = row.getLong(0);
            }
            // The system's media documents provider.
            ProviderInfo info = Device.systemDocumentsProvider(app, "com.android.providers.media.documents",
                    "com.android.providers.media.MediaDocumentsProvider", "com.android.providers.media");
            PolygonViewScreen screen = Robolectric.buildActivity(PolygonViewScreen.class).get();
            assertEquals(sheet.getAbsolutePath(), FileUtils.getFilePath(screen,
                    DocumentsContract.buildDocumentUri(info.authority, "document:" + id)));
        }
    }
}
