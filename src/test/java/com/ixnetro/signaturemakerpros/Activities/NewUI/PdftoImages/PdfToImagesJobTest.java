package com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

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

    @Test
    public void everyPageBecomesAPngAtTheChosenScale() throws Exception {
        // FileProvider keeps each authority's roots in a static cache; this test's app folder is new.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        PDFBoxResourceLoader.init(context);
        File source = new File(context.getCacheDir(), "pages.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage(new PDRectangle(200, 300)));
            document.addPage(new PDPage(new PDRectangle(200, 300)));
            document.save(source);
        }
        PdfToImagesActivity activity = Robolectric.buildActivity(PdfToImagesActivity.class,
                new Intent(context, PdfToImagesActivity.class)).setup().get();
        activity.getBinding().selectFileLayout.performClick();
        Intent picker = shadowOf(activity).peekNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(
                FileProvider.getUriForFile(context, "com.ixnetro.signaturemakerpros.provider", source)));
        settle();

        activity.getBinding().secondModeLayout.performClick();
        activity.getBinding().secondOptionLayout.performClick();
        activity.getBinding().optionsButton.performClick();
        settle();

        File folder = new File(activity.getExternalFilesDir("Photos"), "PdfToImages/pages");
        for (int i = 0; i < 2; i++) {
            Bitmap image = BitmapFactory.decodeFile(new File(folder, "Images_" + i + ".png").getPath());
            assertEquals(100, image.getWidth());
            assertEquals(150, image.getHeight());
        }
        assertEquals(2, activity.imageAdapter.getItemCount());
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
