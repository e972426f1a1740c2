package com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater;

import static com.ixnetro.signaturemakerpros.ScreenWaits.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import app.editor.SpinnerSelectionListener;

import com.ixnetro.signaturemakerpros.Activities.SplashActivity;
import com.ixnetro.signaturemakerpros.Device;
import com.ixnetro.signaturemakerpros.NewDashboard.MainActivity;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The all-tools tab's watermark screen opens on its PDF picker. Watermarking a PDF with text:
 * the picked two-page PDF's first page is rendered for the preview, which shows with the settings and the save item in
 * place of the picker; the typed text in the chosen rotation, opacity, size and colour is drawn into the watermark
 * layer, and the saved copy carries the layer as an image over every page from the chosen first page, its own text
 * kept; the viewer opens it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfWatermarkActivity1Test {

    @Test
    public void theToolOpensOnItsPdfPicker() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().showTab(R.id.navigation_dashboard);
        settle();
        main.get().findViewById(R.id.ll_rotate_pdf).performClick();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<PdfWatermarkActivity1> tool = Robolectric.buildActivity(PdfWatermarkActivity1.class, started).setup();

        // With no document yet the screen shows its choose button; a tap opens the picker for a PDF.
        assertTrue(tool.get().findViewById(R.id.pdf_view).isShown());
        tool.get().findViewById(R.id.pdf_view).performClick();
        Intent picker = shadowOf(tool.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("application/pdf", picker.getType());
        tool.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    /**
     * The Image tab opens the photo picker and the picked picture becomes the mark (the tab only restyled
     * itself, so no page could carry a picture): from the start, All Tools' PDF watermark, a two-page PDF, the Image
     * tab, first page 1 and Save leave the picture (red with a green middle) on both pages.
     */
    @Test
    public void aPickedPictureIsTheMarkOnEveryPage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PDFBoxResourceLoader.init(context);
        File pdf = new File(context.getCacheDir(), "minutes.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.addPage(new PDPage());
            document.save(pdf);
        }
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        Paint green = new Paint();
        green.setColor(Color.GREEN);
        new Canvas(picture).drawRect(70, 70, 130, 130, green);
        File logo = new File(context.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (Device device = new Device(List.of(pdf, logo))) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_first_time", true).commit();
            device.open(SplashActivity.class);
            device.walk("splash_layout", "style_sheet_close", "navigation_dashboard", "ll_rotate_pdf", "pdf_view", "tab_image");
            // The picture's mark is drawn in the background; the preview shows it once drawn.
            ImageView preview = device.current().findViewById(R.id.from_minus);
            assertTrue(device.waitFor(() -> preview.getDrawable() instanceof BitmapDrawable
                    && colours(((BitmapDrawable) preview.getDrawable()).getBitmap())[1] > 0, 30));
            device.walk("watermark_opacity_spinner=1", "choose_file_layout");
            assertTrue(device.waitFor(() -> device.current() instanceof PDFViewActivity, 30));

            Uri saved = device.current().getIntent().getParcelableExtra("external_document_request_uri");
            try (PDDocument document = PDDocument.load(new File(saved.getPath()))) {
                assertEquals(2, document.getNumberOfPages());
                for (PDPage page : document.getPages()) {
                    PDImageXObject layer = null;
                    for (COSName name : page.getResources().getXObjectNames()) {
                        layer = (PDImageXObject) page.getResources().getXObject(name);
                    }
                    int[] found = colours(layer.getImage());
                    assertTrue("red " + found[0] + ", green " + found[1], found[0] > 500 && found[1] > 50);
                }
            }
        }
    }

    /**
     * With the text typed and then emptied, the saved pages carry a layer that paints nothing (an all-black
     * image with a colour key that hides every sample), and the viewer the save opens shows the first page as it is,
     * white with its own text (it was drawn black all over: the key was ignored). On the start's screen size (at
     * Robolectric's default one the viewer here drew no page at all).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aClearedTextLeavesThePageAsItIsInTheViewer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PDFBoxResourceLoader.init(context);
        File pdf = new File(context.getCacheDir(), "notes.pdf");
        writeTwoTextPages(pdf, 36, 680);
        try (Device device = new Device(List.of(pdf))) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_first_time", true).commit();
            device.open(SplashActivity.class);
            device.walk("splash_layout", "style_sheet_close", "navigation_dashboard", "ll_rotate_pdf", "pdf_view");
            // Each text is drawn in the background; the preview shows it once drawn.
            ImageView preview = device.current().findViewById(R.id.from_minus);
            Drawable shown = preview.getDrawable();
            device.walk("watermark_text=SECRET");
            assertTrue(device.waitFor(() -> preview.getDrawable() != shown, 30));
            Drawable marked = preview.getDrawable();
            device.walk("watermark_text=");
            assertTrue(device.waitFor(() -> preview.getDrawable() != marked, 30));
            device.walk("watermark_opacity_spinner=1", "action_save");
            assertTrue(device.waitFor(() -> device.current() instanceof PDFViewActivity, 30));

            PDFViewActivity viewer = (PDFViewActivity) device.current();
            int[] found = new int[2];
            boolean drawn = device.waitFor(() -> {
                Bitmap shot = Bitmap.createBitmap(viewer.pdfView.getWidth(), viewer.pdfView.getHeight(), Bitmap.Config.ARGB_8888);
                viewer.pdfView.draw(new Canvas(shot));
                found[0] = found[1] = 0;
                // Left of the page number handle, the page is paper with the text's ink.
                for (int y = 0; y < shot.getHeight(); y++) {
                    for (int x = 0; x < shot.getWidth() * 4 / 5; x++) {
                        int pixel = shot.getPixel(x, y);
                        if (pixel == Color.WHITE) found[0]++;
                        if (Color.red(pixel) < 100 && Color.green(pixel) < 100 && Color.blue(pixel) < 100) found[1]++;
                    }
                }
                return found[0] > shot.getWidth() * shot.getHeight() / 2 && found[1] > 100;
            }, 30);
            assertTrue("paper " + found[0] + ", ink " + found[1], drawn);
        }
    }

    /** Writes a two-page PDF reading "Page one" and "Page two", in Helvetica of that size, at (72, y). */
    private static void writeTwoTextPages(File file, float size, float y) throws Exception {
        try (PDDocument document = new PDDocument()) {
            for (String text : new String[] {"Page one", "Page two"}) {
                PDPage page = new PDPage();
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, size);
                    content.newLineAtOffset(72, y);
                    content.showText(text);
                    content.endText();
                }
            }
            document.save(file);
        }
    }

    /** How many of the picture's shown pixels are reddish and how many greenish (half opaque, over white or not). */
    private static int[] colours(Bitmap image) {
        int[] found = new int[2];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int pixel = image.getPixel(x, y);
                int r = Color.red(pixel), g = Color.green(pixel), b = Color.blue(pixel);
                if (Color.alpha(pixel) == 0) continue;
                if (r - g > 60 && r - b > 60) found[0]++;
                if (g - r > 60 && g - b > 60) found[1]++;
            }
        }
        return found;
    }

    /** An entry of the opacity list (the spinner listener's third kind, 80% here) sets the mark's opacity, not its size. */
    @Test
    public void anOpacityEntrySetsTheOpacityAndLeavesTheSize() throws Exception {
        PdfWatermarkActivity1 screen = Robolectric.buildActivity(PdfWatermarkActivity1.class).setup().get();
        new SpinnerSelectionListener(screen, 2).onItemSelected(null, null, 1, 1);
        settle();
        assertEquals(Integer.valueOf(204), screen.viewModel.opacity.getValue());
        assertEquals(Integer.valueOf(18), screen.viewModel.size.getValue());
    }

    @Test
    public void aTextWatermarkSetOnTheScreenIsSavedOnEveryPage() throws Exception {
        PdfWatermarkActivity1 screen = Robolectric.buildActivity(PdfWatermarkActivity1.class).setup().get();
        PDFBoxResourceLoader.init(screen);
        File picked = new File(screen.getCacheDir(), "contract.pdf");
        writeTwoTextPages(picked, 12, 700);

        screen.findViewById(R.id.pdf_view).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle();
        // The page is open: the picker gives way to the preview, the settings and the toolbar's save item.
        assertFalse(screen.findViewById(R.id.pdf_view).isShown());
        assertTrue(screen.findViewById(R.id.from_minus).isShown());
        assertTrue(screen.findViewById(R.id.watermark_position_spinner).isShown());
        Menu menu = ((Toolbar) screen.findViewById(R.id.material_toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_save).isVisible());
        ((EditText) screen.findViewById(R.id.watermark_text)).setText("CONFIDENTIAL");
        ((Spinner) screen.findViewById(R.id.watermark_rotation_spinner)).setSelection(4);
        ((SeekBar) screen.findViewById(R.id.watermark_size_bar)).setProgress(255);
        ((Spinner) screen.findViewById(R.id.watermark_position_spinner)).setSelection(11);
        screen.findViewById(R.id.pick_pdf_row).performClick();
        // The picker this opens is left unanswered; the save below runs off the main thread.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(screen).getNextStartedActivity().getAction());
        ((Spinner) screen.findViewById(R.id.watermark_opacity_spinner)).setSelection(0);
        settle();

        menu.performIdentifierAction(R.id.action_save, 0);
        Intent viewer = null;
        for (int i = 0; i < 200 && viewer == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            viewer = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(viewer);
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        Uri saved = viewer.getParcelableExtra("external_document_request_uri");
        try (PDDocument document = PDDocument.load(new File(saved.getPath()))) {
            assertEquals(2, document.getNumberOfPages());
            String text = new PDFTextStripper().getText(document);
            assertTrue(text.contains("Page one") && text.contains("Page two"));
            for (PDPage page : document.getPages()) {
                PDImageXObject layer = null;
                for (COSName name : page.getResources().getXObjectNames()) {
                    layer = (PDImageXObject) page.getResources().getXObject(name);
                }
                assertNotNull(layer);
                // The layer holds the text's ink (white, opaque, turned upright, large) on a transparent ground.
                Bitmap image = layer.getImage();
                int ink = 0, left = image.getWidth(), right = -1, top = image.getHeight(), bottom = -1;
                for (int y = 0; y < image.getHeight(); y++) {
                    for (int x = 0; x < image.getWidth(); x++) {
                        if (image.getPixel(x, y) == Color.WHITE) {
                            ink++;
                            left = Math.min(left, x);
                            right = Math.max(right, x);
                            top = Math.min(top, y);
                            bottom = Math.max(bottom, y);
                        }
                    }
                }
                assertTrue("ink " + ink, ink > 1000);
                assertTrue("ink " + left + ".." + right + ", " + top + ".." + bottom, bottom - top > 4 * (right - left));
                assertEquals(0, Color.alpha(image.getPixel(0, 0)));
            }
        }
    }
}
