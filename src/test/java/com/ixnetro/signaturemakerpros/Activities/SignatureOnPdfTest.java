package com.ixnetro.signaturemakerpros.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewSearchJobTest;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Using a drawn signature on a PDF: the save sheet's "use on PDF" row opens the viewer, which asks for
 * the PDF; once it is open the signature comes onto the page's signature overlay, is placed with a tap and saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureOnPdfTest {

    @After
    public void closeDatabase() {
        if (WordRoomDatabase.INSTANCE != null) {
            WordRoomDatabase.INSTANCE.close();
            WordRoomDatabase.INSTANCE = null;
        }
    }

    @Test
    public void drawnSignatureIsPlacedOnThePickedPdfAndSaved() throws Exception {
        ManualSignatureActivity draw = Robolectric.buildActivity(ManualSignatureActivity.class).setup().get();
        View canvas = draw.findViewById(R.id.rasm_view);
        canvas.layout(0, 0, 400, 300);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(now, now, action, 50 + 20 * i, 50 + 10 * i, 0);
            canvas.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(draw).clickMenuItem(R.id.action_save));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.use_on_pdf).performClick();
        Intent open = shadowOf(draw).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), open.getComponent().getClassName());

        PDFBoxResourceLoader.init(draw);
        File pdf = new File(draw.getCacheDir(), "contract.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.addPage(new PDPage());
            document.save(pdf);
        }
        ActivityController<PDFViewActivity> controller = Robolectric.buildActivity(PDFViewActivity.class, open).setup();
        PDFViewActivity viewer = controller.get();
        ShadowActivity.IntentForResult picker = shadowOf(viewer).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // The user takes a while to choose the PDF; the signature waits for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        shadowOf(viewer).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        for (int i = 0; i < 50 && viewer.pdfView.getPageCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, viewer.pdfView.getPageCount());
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap placed = viewer.pdfView.signatureOverlay.bitmap;
        assertNotNull(placed);
        int inked = 0;
        for (int y = 0; y < placed.getHeight(); y++) {
            for (int x = 0; x < placed.getWidth(); x++) {
                if (Color.alpha(placed.getPixel(x, y)) > 0) inked++;
            }
        }
        assertTrue(inked > 50 && inked < placed.getWidth() * placed.getHeight());

        // A tap on the first page places it there; done, then save: the first page holds it as an image.
        PDFViewSearchJobTest.tap(viewer, 100, 120);
        viewer.findViewById(R.id.style_text_done_btn).performClick();
        try (PDDocument document = PDDocument.load(PDFViewSearchJobTest.save(viewer))) {
            assertEquals(1, document.getPage(0).getAnnotations().size());
            PDResources resources = document.getPage(0).getAnnotations().get(0).getNormalAppearanceStream().getResources();
            assertTrue(resources.getXObject(resources.getXObjectNames().iterator().next()) instanceof PDImageXObject);
            assertEquals(0, document.getPage(1).getAnnotations().size());
        }
        controller.pause().stop().destroy();
    }
}
