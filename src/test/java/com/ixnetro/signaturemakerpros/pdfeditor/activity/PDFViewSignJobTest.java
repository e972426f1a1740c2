package com.ixnetro.signaturemakerpros.pdfeditor.activity;

import static com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewSearchJobTest.save;
import static com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewSearchJobTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.imagefilter.ImageEffects;
import app.listener.SignatureDialogFragment;

import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity;
import com.ixnetro.signaturemakerpros.Device;
import com.ixnetro.signaturemakerpros.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * Sign: a stored signature picked from the annotation bar's sign tool, placed on the page, applied and saved (and shown
 * again once the viewer comes back); the tool menu's image signature.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PDFViewSignJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aStoredSignaturePlacedOnThePageIsSavedAsAnImage() throws Exception {
        ActivityController<PDFViewActivity> controller = openAndPlaceASignature("sign.pdf");
        PDFViewActivity activity = controller.get();
        activity.findViewById(R.id.style_text_done_btn).performClick();
        File saved = save(activity);

        boolean image = false;
        try (PDDocument document = PDDocument.load(saved)) {
            for (PDAnnotation annotation : document.getPage(0).getAnnotations()) {
                PDResources resources = annotation.getNormalAppearanceStream().getResources();
                for (COSName name : resources.getXObjectNames()) {
                    image |= resources.getXObject(name) instanceof PDImageXObject;
                }
            }
        }
        assertTrue(image);
        controller.pause().stop().destroy();
    }

    /** The stroke panel's width slider steps the placed signature's size once per release: larger when moved up. */
    @Test
    public void releasingTheWidthSliderHigherEnlargesThePlacedSignature() throws Exception {
        ActivityController<PDFViewActivity> controller = openAndPlaceASignature("resize.pdf");
        PDFViewActivity activity = controller.get();
        int width = activity.pdfView.signatureOverlay.signatureWidth;

        com.warkiz.widget.IndicatorSeekBar slider = activity.strokeToolPanel.widthSeekBar;
        slider.setProgress(10);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);

        assertEquals((int) (width * 1.25), (int) activity.pdfView.signatureOverlay.signatureWidth);
        controller.pause().stop().destroy();
    }

    /** The toolbar's undo takes an applied signature back out of the saved PDF. */
    @Test
    public void anUndoneSignatureIsNotSaved() throws Exception {
        ActivityController<PDFViewActivity> controller = openAndPlaceASignature("undo.pdf");
        PDFViewActivity activity = controller.get();
        activity.findViewById(R.id.style_text_done_btn).performClick();
        activity.findViewById(R.id.undo).performClick();
        File saved = save(activity);
        try (PDDocument document = PDDocument.load(saved)) {
            assertEquals(0, document.getPage(0).getAnnotations().size());
        }
        controller.pause().stop().destroy();
    }

    /**
     * Save: the edits go to the in-progress copy, the in-progress worker moves them over the opened file, and the
     * viewer, recreated, shows them from there.
     */
    @Test
    public void aSignedAndAnnotatedPdfSavedShowsItsMarksWhenTheViewerComesBack() throws Exception {
        // The in-progress worker runs on the WorkManager that the device's start-up provider starts.
        try (Device device = new Device(List.of())) {
            ActivityController<PDFViewActivity> controller = openAndPlaceASignature("back.pdf");
            PDFViewActivity activity = controller.get();
            activity.findViewById(R.id.style_text_done_btn).performClick();
            activity.findViewById(R.id.textSquareBtn).performClick();
            tap(activity, 150, 300);
            activity.findViewById(R.id.style_text_done_btn).performClick();
            save(activity);
            // The worker's move, then the recreate two seconds after the save.
            for (int i = 0; i < 30 && (controller.get() == activity || controller.get().pdfView.getPageCount() == 0); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            }

            PDFViewActivity again = controller.get();
            assertEquals(2, again.pdfView.pdfFile.pdfiumCore.getAnnotCount(again.pdfView.pdfFile.pdfDocument, 0));
            try (PDDocument document = PDDocument.load(new File(context.getCacheDir(), "back.pdf"))) {
                assertEquals(2, document.getPage(0).getAnnotations().size());
            }
            controller.pause().stop().destroy();
        }
    }

    /** The viewer's tool menu item "Image signature" opens the image-signature dialog. */
    @Test
    public void theImageSignatureItemOpensItsDialog() throws Exception {
        File file = PDFViewSearchJobTest.textPdf(context, "image.pdf", "Sign with a picture.");
        PDFViewActivity activity = PDFViewSearchJobTest.open(context, file);

        activity.toolbar.getMenu().performIdentifierAction(R.id.tool_images, 0);
        ShadowLooper.idleMainLooper();

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("signatureImage") instanceof SignatureDialogFragment);
        PDFViewSearchJobTest.closeOpened();
    }

    /** The stored-signature sheet's camera button: the photographed signature comes back to the page, to be placed. */
    @Test
    public void aSignatureTakenWithTheCameraFromTheSheetIsPlaced() throws Exception {
        ActivityController<PDFViewActivity> controller = openTheSignSheet("camera.pdf");
        PDFViewActivity activity = controller.get();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("signature");
        sheet.getDialog().findViewById(R.id.takePictureFromCamera).performClick();
        ShadowLooper.idleMainLooper();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(TakePicturesActivity.class.getName(), camera.getComponent().getClassName());

        // The camera screen hands its picture over in ImageEffects.processedBitmap and answers OK.
        Bitmap photo = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888);
        new Canvas(photo).drawLine(10, 60, 190, 20, new Paint());
        ImageEffects.processedBitmap = photo;
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();

        assertTrue(activity.pdfView.signatureOverlay.bitmap == photo);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("signature") == null);
        controller.pause().stop().destroy();
    }

    /** Opens a one-page PDF and places a stored signature on it with the sign tool (not yet applied). */
    private ActivityController<PDFViewActivity> openAndPlaceASignature(String name) throws Exception {
        // A signature as the signature screens store it: a PNG in the app's external "Signature Maker Pro" folder.
        Bitmap signature = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888);
        new Canvas(signature).drawLine(10, 60, 190, 20, new Paint());
        File stored = new File(context.getExternalFilesDir("Signature Maker Pro"), "Signature1.png");
        try (FileOutputStream out = new FileOutputStream(stored)) {
            signature.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityController<PDFViewActivity> controller = openTheSignSheet(name);
        PDFViewActivity activity = controller.get();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("signature");
        RecyclerView list = sheet.getDialog().findViewById(R.id.recyclerLanguages);
        list.findViewWithTag(stored.getAbsolutePath()).performClick();
        ShadowLooper.idleMainLooper();
        tap(activity, 100, 120);
        return controller;
    }

    /** Opens a one-page PDF in the viewer and taps the sign tool, which shows the stored-signature sheet. */
    private ActivityController<PDFViewActivity> openTheSignSheet(String name) throws Exception {
        PDFBoxResourceLoader.init(context);
        File file = new File(context.getCacheDir(), name);
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(file);
        }
        Intent start = new Intent(context, PDFViewActivity.class).putExtra("external_document_request_uri", Uri.fromFile(file));
        ActivityController<PDFViewActivity> controller = Robolectric.buildActivity(PDFViewActivity.class, start).setup();
        PDFViewActivity activity = controller.get();
        for (int i = 0; i < 50 && activity.pdfView.getPageCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        activity.actionButtonA.performClick();
        activity.findViewById(R.id.btnSign_layout).performClick();
        ShadowLooper.idleMainLooper();
        return controller;
    }
}
