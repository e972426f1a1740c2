package com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages;

import static com.ixnetro.signaturemakerpros.ScreenWaits.settleAdvancingClock;
import static com.ixnetro.signaturemakerpros.ScreenWaits.forgetFileProviderRoots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.core.content.FileProvider;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** PDF to images: every page of a picked two-page PDF (a content Uri, as the picker gives), at low quality, is saved as a half-size PNG and listed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfToImagesJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The screen with a picked PDF (a content Uri, as the picker gives). */
    private PdfToImagesActivity openWithPickedPdf(File source) throws Exception {
        forgetFileProviderRoots();
        PdfToImagesActivity activity = Robolectric.buildActivity(PdfToImagesActivity.class,
                new Intent(context, PdfToImagesActivity.class)).setup().get();
        activity.getBinding().selectFileLayout.performClick();
        Intent picker = shadowOf(activity).peekNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(
                FileProvider.getUriForFile(context, "com.ixnetro.signaturemakerpros.provider", source)));
        settleAdvancingClock();
        return activity;
    }

    @Test
    public void everyPageBecomesAPngAtTheChosenScale() throws Exception {
        PDFBoxResourceLoader.init(context);
        File source = new File(context.getCacheDir(), "pages.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage(new PDRectangle(200, 300)));
            document.addPage(new PDPage(new PDRectangle(200, 300)));
            document.save(source);
        }
        PdfToImagesActivity activity = openWithPickedPdf(source);

        activity.getBinding().secondModeLayout.performClick();
        activity.getBinding().secondOptionLayout.performClick();
        activity.getBinding().optionsButton.performClick();
        settleAdvancingClock();

        File folder = new File(activity.getExternalFilesDir("Photos"), "PdfToImages/pages");
        for (int i = 0; i < 2; i++) {
            Bitmap image = BitmapFactory.decodeFile(new File(folder, "Images_" + i + ".png").getPath());
            assertEquals(100, image.getWidth());
            assertEquals(150, image.getHeight());
        }
        assertEquals(2, activity.imageAdapter.getItemCount());
    }

    @Test
    public void extractingSavesThePicturesThePagesHoldAtTheirOwnSize() throws Exception {
        PDFBoxResourceLoader.init(context);
        File source = new File(context.getCacheDir(), "photos.pdf");
        Bitmap picture = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage(new PDRectangle(200, 300)));
            PDPage second = new PDPage(new PDRectangle(200, 300));
            document.addPage(second);
            try (PDPageContentStream content = new PDPageContentStream(document, second)) {
                content.drawImage(LosslessFactory.createFromImage(document, picture), 10, 10, 120, 80);
            }
            document.save(source);
        }
        PdfToImagesActivity activity = openWithPickedPdf(source);

        activity.getBinding().firstModeLayout.performClick();
        activity.getBinding().optionsButton.performClick();
        settleAdvancingClock();

        File folder = new File(activity.getExternalFilesDir("Photos"), "PdfToImages/photos");
        Bitmap image = BitmapFactory.decodeFile(new File(folder, "Images_0.png").getPath());
        assertEquals(30, image.getWidth());
        assertEquals(20, image.getHeight());
        assertFalse(new File(folder, "Images_1.png").exists());
        assertEquals(1, activity.imageAdapter.getItemCount());
    }
}
