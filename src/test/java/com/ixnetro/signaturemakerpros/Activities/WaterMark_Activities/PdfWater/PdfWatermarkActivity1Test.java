package com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater;

import static com.ixnetro.signaturemakerpros.ScreenWaits.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The all-tools tab's watermark screen opens on its PDF picker. Watermarking a PDF with text (issue 8, J3): the picked
 * two-page PDF's first page is rendered for the preview, the typed text is drawn into the watermark layer, and the
 * saved copy carries the layer as an image over every page from the chosen first page, its own text kept; the viewer
 * opens it.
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

    @Test
    public void typedTextIsStampedOnEveryPageOfTheSavedCopy() throws Exception {
        PdfWatermarkActivity1 screen = Robolectric.buildActivity(PdfWatermarkActivity1.class).setup().get();
        PDFBoxResourceLoader.init(screen);
        File picked = new File(screen.getCacheDir(), "contract.pdf");
        try (PDDocument document = new PDDocument()) {
            for (String text : new String[] {"Page one", "Page two"}) {
                PDPage page = new PDPage();
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 12);
                    content.newLineAtOffset(72, 700);
                    content.showText(text);
                    content.endText();
                }
            }
            document.save(picked);
        }

        screen.findViewById(R.id.pdf_view).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle();
        ((EditText) screen.findViewById(R.id.watermark_text)).setText("CONFIDENTIAL");
        ((Spinner) screen.findViewById(R.id.watermark_opacity_spinner)).setSelection(0);
        settle();

        screen.findViewById(R.id.choose_file_layout).performClick();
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
                // The layer holds the text's ink (black, half opaque) on a transparent ground.
                Bitmap image = layer.getImage();
                int ink = 0;
                for (int y = 0; y < image.getHeight(); y++) {
                    for (int x = 0; x < image.getWidth(); x++) {
                        int p = image.getPixel(x, y);
                        if (Color.alpha(p) > 0 && Color.red(p) < 100) ink++;
                    }
                }
                assertTrue("ink " + ink, ink > 50);
                assertEquals(0, Color.alpha(image.getPixel(0, 0)));
            }
        }
    }
}
