package com.lorbevik.maker.creator.WaterMark;

import static com.ixnetro.signaturemakerpros.ScreenWaits.settle;
import static com.ixnetro.signaturemakerpros.ScreenWaits.forgetFileProviderRoots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.core.content.FileProvider;

import app.imagefilter.ImageEffects;

import com.google.android.material.appbar.MaterialToolbar;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.stamp.StampSaveViewActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Watermarking a PDF with an image (the home tab's watermark tool): a picked two-page PDF, the Image
 * kind and a picked logo; the saved copy carries the watermark layer, with the logo's colour, on both pages, and the
 * viewer opens it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatermarkActivityTest {

    @Before
    public void forgetOtherTestsFolders() throws Exception {
        forgetFileProviderRoots();
    }

    private static void pick(Activity screen, File file) throws InterruptedException {
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // As a document picker answers: a content URI (here the app's own file provider).
        Uri picked = FileProvider.getUriForFile(screen, screen.getPackageName() + ".provider", file);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
    }

    private static File png(Activity screen, String name, int width, int height, int color) throws Exception {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A PDF of blank pages in the screen's cache, as the user's document. */
    private static File blankPdf(Activity screen, String name, int pages) throws Exception {
        File pdf = new File(screen.getCacheDir(), name);
        try (PDDocument document = new PDDocument()) {
            for (int page = 0; page < pages; page++) document.addPage(new PDPage());
            document.save(pdf);
        }
        return pdf;
    }

    /** The document picked, the Image kind chosen and a blue 200 x 200 logo picked as the mark. */
    private static void markWithABlueLogo(WatermarkActivity screen, File document) throws Exception {
        screen.findViewById(R.id.choose_file_layout).performClick();
        pick(screen, document);
        screen.findViewById(R.id.tab_image).performClick();
        settle();
        screen.findViewById(R.id.pick_image_row).performClick();
        Bitmap before = screen.getWatermarkBitmap();
        pick(screen, png(screen, "logo.png", 200, 200, Color.BLUE));
        drawn(screen, before);
        while (shadowOf(screen).getNextStartedActivity() != null) { }
    }

    @Test
    public void pickedLogoIsStampedOnEveryPage() throws Exception {
        WatermarkActivity screen = Robolectric.buildActivity(WatermarkActivity.class).setup().get();
        PDFBoxResourceLoader.init(screen);
        File pdf = blankPdf(screen, "report.pdf", 2);
        markWithABlueLogo(screen, pdf);
        // A picture is drawn at the size chosen, as text and stamps are (the bar used to hide with the image kind).
        assertTrue(screen.findViewById(R.id.watermark_size_bar).isShown());

        try (PDDocument document = saved(screen)) {
            assertEquals(2, document.getNumberOfPages());
            for (PDPage page : document.getPages()) {
                PDImageXObject layer = layer(page);
                assertNotNull(layer);
                int blue = 0;
                for (int at : blueSamples(layer)) blue++;
                assertTrue("logo pixels " + blue, blue > 100 && blue < layer.getWidth() * layer.getHeight());
            }
        }
    }

    /**
     * The Position label and its list are no longer inside the panel that picks a document (a tap on the
     * label opened the picker); the position chosen puts the mark there, and only the pages chosen carry it (the
     * save went on to the last page whatever To said).
     */
    @Test
    @Config(qualifiers = "w360dp-h1100dp")
    public void theMarkGoesWhereThePositionSaysOnThePagesChosen() throws Exception {
        WatermarkActivity screen = Robolectric.buildActivity(WatermarkActivity.class).setup().get();
        PDFBoxResourceLoader.init(screen);
        File pdf = blankPdf(screen, "two.pdf", 2);
        markWithABlueLogo(screen, pdf);
        touch(screen.findViewById(R.id.watermark_position_label));
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        Spinner position = screen.findViewById(R.id.watermark_position_spinner);
        Bitmap before = screen.getWatermarkBitmap();
        for (int entry = 0; entry < position.getCount(); entry++) {
            if ("Bottom right".equals(position.getItemAtPosition(entry))) position.setSelection(entry);
        }
        drawn(screen, before);
        before = screen.getWatermarkBitmap();
        ((SeekBar) screen.findViewById(R.id.watermark_size_bar)).setProgress(100);
        screen.findViewById(R.id.to_minus).performClick();
        drawn(screen, before);

        try (PDDocument document = saved(screen)) {
            PDImageXObject layer = layer(document.getPage(0));
            int blue = 0;
            for (int at : blueSamples(layer)) {
                blue++;
                assertTrue("logo pixel at " + at, at % layer.getWidth() > layer.getWidth() / 2
                        && at / layer.getWidth() > layer.getHeight() / 2);
            }
            assertTrue("logo pixels " + blue, blue > 90 * 90);
            assertNull(layer(document.getPage(1)));
        }
    }

    /**
     * With the text field emptied the mark is drawn as nothing (the renderer threw in the background and the
     * save wrote the last text's mark): both pages carry a layer with no ink.
     */
    @Test
    public void aClearedTextSavesPagesWithoutAMark() throws Exception {
        WatermarkActivity screen = Robolectric.buildActivity(WatermarkActivity.class).setup().get();
        PDFBoxResourceLoader.init(screen);
        File pdf = blankPdf(screen, "memo.pdf", 2);
        screen.findViewById(R.id.choose_file_layout).performClick();
        Bitmap before = screen.getWatermarkBitmap();
        pick(screen, pdf);
        drawn(screen, before);
        while (shadowOf(screen).getNextStartedActivity() != null) { }
        before = screen.getWatermarkBitmap();
        ((EditText) screen.findViewById(R.id.watermark_text)).setText("");
        drawn(screen, before);

        try (PDDocument document = saved(screen)) {
            assertEquals(2, document.getNumberOfPages());
            for (PDPage page : document.getPages()) {
                // The layer's pixels all hide: transparent in its soft mask, or in its colour-key mask's range.
                PDImageXObject layer = layer(page);
                COSArray key = (COSArray) layer.getCOSObject().getDictionaryObject(COSName.MASK);
                Bitmap image = layer.getImage();
                int[] pixels = new int[image.getWidth() * image.getHeight()];
                image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
                for (int pixel : pixels) {
                    boolean keyed = key != null;
                    for (int c = 0; c < 3 && keyed; c++) {
                        int sample = (pixel >> (16 - 8 * c)) & 0xFF;
                        keyed = sample >= key.getInt(2 * c) && sample <= key.getInt(2 * c + 1);
                    }
                    assertTrue(Color.alpha(pixel) == 0 || keyed);
                }
            }
        }
    }

    /** Back closes the full-screen preview and leaves the page's preview in place (it was emptied). */
    @Test
    public void backClosesTheFullScreenPreviewOnly() throws Exception {
        WatermarkActivity screen = Robolectric.buildActivity(WatermarkActivity.class).setup().get();
        PDFBoxResourceLoader.init(screen);
        File pdf = blankPdf(screen, "one.pdf", 1);
        screen.findViewById(R.id.choose_file_layout).performClick();
        pick(screen, pdf);
        View preview = screen.findViewById(R.id.watermark_page_preview);
        preview.performClick();
        settle();
        assertTrue(screen.findViewById(R.id.frame_container).isShown());

        screen.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, screen.findViewById(R.id.frame_container).getVisibility());
        assertTrue(preview.isShown());
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /**
     * Waits until the screen has drawn the mark anew and draws no more: it draws in the background, once a change,
     * and the draws run side by side, so of two changes made at once the one drawn last may be the first.
     */
    private static void drawn(WatermarkActivity screen, Bitmap before) throws InterruptedException {
        for (int i = 0; i < 400 && screen.getWatermarkBitmap() == before; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        do {
            before = screen.getWatermarkBitmap();
            settle();
        } while (screen.getWatermarkBitmap() != before);
    }

    /** A finger's tap on the middle of the view, as the window hands it on. */
    private static void touch(View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Saves from the screen's Save watermarked PDF and opens what the viewer is handed. */
    private static PDDocument saved(Activity screen) throws Exception {
        screen.findViewById(R.id.card_options).performClick();
        Intent viewer = null;
        for (int i = 0; i < 200 && viewer == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            viewer = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(viewer);
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        try (InputStream in = screen.getContentResolver().openInputStream(
                viewer.<Uri>getParcelableExtra("external_document_request_uri"))) {
            return PDDocument.load(in);
        }
    }

    /** The watermark layer the save put on the page, or null. */
    private static PDImageXObject layer(PDPage page) throws Exception {
        PDImageXObject layer = null;
        if (page.getResources() == null) return null;
        for (COSName name : page.getResources().getXObjectNames()) {
            layer = (PDImageXObject) page.getResources().getXObject(name);
        }
        return layer;
    }

    /** Where the layer's samples (RGB, 8 bits each; its transparency is a separate mask) are blue, row by row. */
    private static List<Integer> blueSamples(PDImageXObject layer) throws Exception {
        byte[] rgb;
        try (InputStream samples = layer.getStream().createInputStream()) {
            rgb = samples.readAllBytes();
        }
        assertEquals(layer.getWidth() * layer.getHeight() * 3, rgb.length);
        List<Integer> blue = new java.util.ArrayList<>();
        for (int i = 0; i < rgb.length; i += 3) {
            if ((rgb[i] & 0xFF) < 60 && (rgb[i + 1] & 0xFF) < 60 && (rgb[i + 2] & 0xFF) > 200) blue.add(i / 3);
        }
        return blue;
    }

    /**
     * With the Stamp kind the size bar shows (it sat in the text options, which a stamp hides), and a stamp
     * the stamp maker saved is marked on the PDF at the size the user sets there, not at the default 18 px.
     */
    @Test
    public void aSavedStampIsMarkedAtTheSizeChosen() throws Exception {
        WatermarkActivity screen = Robolectric.buildActivity(WatermarkActivity.class).setup().get();
        PDFBoxResourceLoader.init(screen);
        File pdf = blankPdf(screen, "letter.pdf", 1);
        File stamps = new File(screen.getExternalFilesDir(null), ImageEffects.signatureFolderName);
        stamps.mkdirs();
        png(screen, "seal.png", 300, 300, Color.RED).renameTo(new File(stamps, "Seal1.png"));
        screen.findViewById(R.id.choose_file_layout).performClick();
        pick(screen, pdf);
        while (shadowOf(screen).getNextStartedActivity() != null) { }
        screen.findViewById(R.id.tab_stamp).performClick();
        settle();
        screen.findViewById(R.id.card_file).performClick();
        settle();
        Bitmap before = screen.getWatermarkBitmap();
        ShadowDialog.getLatestDialog().findViewById(R.id.imageViewPreview).performClick();
        drawn(screen, before);
        SeekBar size = screen.findViewById(R.id.watermark_size_bar);
        assertTrue(size.isShown());
        before = screen.getWatermarkBitmap();
        size.setProgress(160);
        drawn(screen, before);

        try (PDDocument document = saved(screen)) {
            Bitmap marked = layer(document.getPage(0)).getImage();
            int width = marked.getWidth();
            int[] pixels = new int[width * marked.getHeight()];
            marked.getPixels(pixels, 0, width, 0, 0, width, marked.getHeight());
            // The stamp is repeated over the page (the default position); each copy is one red patch.
            int largest = 0;
            for (int start = 0; start < pixels.length; start++) {
                int area = 0;
                java.util.ArrayDeque<Integer> patch = new java.util.ArrayDeque<>(List.of(start));
                while (!patch.isEmpty()) {
                    int at = patch.pop();
                    if (at < 0 || at >= pixels.length || Color.red(pixels[at]) < 200 || Color.green(pixels[at]) > 60) continue;
                    pixels[at] = 0;
                    area++;
                    patch.push(at + width);
                    patch.push(at - width);
                    if (at % width > 0) patch.push(at - 1);
                    if (at % width < width - 1) patch.push(at + 1);
                }
                largest = Math.max(largest, area);
            }
            // One copy is 160 x 160 pixels of the page's picture (at the default size 18 it was 18 x 18).
            assertTrue("stamp pixels " + largest, largest > 140 * 140 && largest < 180 * 180);
        }
    }

    /** The same screen with a photo as the document: the toolbar's save writes the marked photo as a PNG. */
    @Test
    public void aPickedPhotoIsSavedMarkedAsAPng() throws Exception {
        WatermarkActivity screen = Robolectric.buildActivity(WatermarkActivity.class).setup().get();
        File photoFile = png(screen, "photo.png", 300, 200, Color.YELLOW);
        markWithABlueLogo(screen, photoFile);

        ((MaterialToolbar) screen.findViewById(R.id.material_toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
        Intent shown = null;
        for (int i = 0; i < 200 && shown == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            shown = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(shown);
        assertEquals(StampSaveViewActivity.class.getName(), shown.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(shown.getStringExtra("stamp"));
        // The yellow photo (which has no blue) shows the logo where it is marked.
        assertEquals(300, saved.getWidth());
        int blue = 0;
        for (int y = 0; y < saved.getHeight(); y++) {
            for (int x = 0; x < saved.getWidth(); x++) {
                if (Color.blue(saved.getPixel(x, y)) > 60) blue++;
            }
        }
        assertTrue("logo pixels " + blue, blue > 100 && blue < saved.getWidth() * saved.getHeight() / 2);
    }
}
