package com.ixnetro.signaturemakerpros.DocumentScanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.imagefilter.ImageEffects;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.Device;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A scanned page: a new single-page document, a picture picked in the scanner, the crop screen's next
 * and the filter screen's done leave the page's filtered picture saved under its row; a filter tapped in the filter
 * screen's strip, and a brightness set in its adjust panel, are what the saved picture shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannedPageFlowTest extends ScannerScreenTestBase {

    /**
     * The whole scan on the device: a new single-page document, the scanner's gallery (the system photo
     * picker hands over the user's picture), the crop screen's next, the filter screen's done and Save PDF leave the
     * picture as the one page of a PDF, which the viewer opens.
     */
    @Test
    public void aPictureFromThePhotoPickerIsSavedAsAPdf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            pageWith(Color.BLACK).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ImageEffects.selectedIndex = 2;
        CreditUtils.savedCount = 27; // the slot the All Tools single-page tile charges (DashboardFragment.gotoscansinglepage)
        try (Device device = new Device(List.of(picture))) {
            device.open(BatchDocActivity.class);
            device.walk("parent_layout", "action_layout_fourth", "rotate_layout");
            // The filter screen saves the page in the background; the scanner then closes, and the document lists it.
            assertTrue(device.waitFor(() -> device.current() instanceof BatchDocActivity
                    && ((BatchDocActivity) device.current()).selectedItems.size() == 1, 10));
            device.walk("action_save_pdf");

            assertTrue(device.current() instanceof PDFViewActivity);
            PDFBoxResourceLoader.init(app);
            Uri pdf = device.current().getIntent().getParcelableExtra("external_document_request_uri");
            try (PDDocument saved = PDDocument.load(new File(pdf.getPath()))) {
                assertEquals(1, saved.getNumberOfPages());
                PDResources resources = saved.getPage(0).getResources();
                Bitmap page = ((PDImageXObject) resources.getXObject(resources.getXObjectNames().iterator().next())).getImage();
                assertEquals(400, page.getWidth());
                assertTrue(Color.red(page.getPixel(200, 150)) < 80);
            }
        }
    }

    /** The crop screen's intent (it names the page's row) of the last picture taken to the filter screen. */
    private Intent cropIntent;

    /**
     * The dashboard's gallery import up to the filter screen: mode Single, a new document screen that opens the
     * scanner's picker, PICTURE picked, the crop screen's next.
     */
    private ApplyFilterActivity filterScreenFor(Bitmap picture) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "page.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        DocumentScanActivity scanner = scannerOf(newDocument(2, true));
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        cropIntent = started(scanner, RotateAndCropActivity.class);
        assertNotNull(cropIntent);
        RotateAndCropActivity crop = Robolectric.buildActivity(RotateAndCropActivity.class, cropIntent).setup().get();
        crop.getBinding().bottomView.performClick();
        Intent filterIntent = started(crop, ApplyFilterActivity.class);
        assertNotNull(filterIntent);
        return Robolectric.buildActivity(ApplyFilterActivity.class, filterIntent).setup().get();
    }

    /** The filter screen's done (rotate_layout, ApplyFilterClickListener 5); then the picture saved under the page's row. */
    private Bitmap doneAndSavedPage(ApplyFilterActivity filter) throws Exception {
        filter.getBinding().rotateLayout.performClick();
        assertNotNull(waitFor(() -> filter.isFinishing() ? Boolean.TRUE : null));
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());

        int pageId = cropIntent.getIntExtra("key_page_id", -1);
        int documentId = cropIntent.getIntExtra("key_document_id", -1);
        String filtered;
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("signaturemakerpro_db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor row = db.rawQuery("SELECT filteredImageUri FROM pages WHERE pageId = ? AND documentId = ?",
                     new String[]{String.valueOf(pageId), String.valueOf(documentId)})) {
            assertTrue(row.moveToFirst());
            filtered = row.getString(0);
        }
        return BitmapFactory.decodeFile(filtered);
    }

    /** A white page of 400 x 300 with a rectangle of that colour in the middle. */
    private static Bitmap pageWith(int colour) {
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        new Canvas(picture).drawColor(Color.WHITE);
        Paint ink = new Paint();
        ink.setColor(colour);
        new Canvas(picture).drawRect(100f, 80f, 300f, 220f, ink);
        return picture;
    }

    @Test
    public void aPickedPictureBecomesASavedFilteredPage() throws Exception {
        Bitmap saved = doneAndSavedPage(filterScreenFor(pageWith(Color.BLACK)));

        assertNotNull(saved);
        assertEquals(400, saved.getWidth());
        assertEquals(300, saved.getHeight());
    }

    @Test
    public void theFilterTappedInTheStripIsTheOneSaved() throws Exception {
        ApplyFilterActivity filter = filterScreenFor(pageWith(Color.RED));
        // The strip's third card, "Black and white".
        card(filter, 2).performClick();
        assertNotNull(waitFor(() -> filter.originalBitmap != null && grey(filter.originalBitmap.getPixel(200, 150)) ? Boolean.TRUE : null));

        assertTrue(grey(doneAndSavedPage(filter).getPixel(200, 150)));
    }

    @Test
    public void aBrightnessSetInTheAdjustPanelIsSaved() throws Exception {
        ApplyFilterActivity filter = filterScreenFor(pageWith(Color.RED));
        for (int tap = 0; tap < 2; tap++) {
            // The first tap chooses the card's filter; a tap on the chosen card opens the adjust panel over it.
            card(filter, 2).performClick();
            assertNotNull(waitFor(() -> filter.originalBitmap != ImageEffects.processedBitmap
                    && grey(filter.originalBitmap.getPixel(200, 150)) ? Boolean.TRUE : null));
        }
        assertEquals(View.VISIBLE, filter.getBinding().adjustPanel.getVisibility());

        filter.getBinding().brightnessOption.performClick();
        filter.getBinding().adjustSlider.setValue(90f);
        // The panel's tick (the one view showing the tick) keeps the adjusted picture and closes the panel.
        List<View> ticks = showing(filter.getBinding().adjustPanel, R.drawable.ic_done_placeholder);
        assertEquals(1, ticks.size());
        ticks.get(0).performClick();
        assertEquals(View.GONE, filter.getBinding().adjustPanel.getVisibility());

        int saved = doneAndSavedPage(filter).getPixel(200, 150);
        // The red square, black in black and white, raised by (90 - 50) * 2.55.
        assertEquals(102, Color.red(saved), 12);
    }

    /** The filter strip's card at this position, as the strip shows it now. */
    private static View card(ApplyFilterActivity filter, int position) {
        RecyclerView strip = filter.getBinding().filterRecycler;
        strip.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 2000, 300);
        return strip.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The views under VIEW that show this picture. */
    private static List<View> showing(View view, int picture) {
        List<View> found = new ArrayList<>();
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == picture) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(showing(((ViewGroup) view).getChildAt(i), picture));
        }
        return found;
    }

    private static boolean grey(int pixel) {
        return Math.abs(Color.red(pixel) - Color.green(pixel)) < 16 && Math.abs(Color.red(pixel) - Color.blue(pixel)) < 16;
    }
}
