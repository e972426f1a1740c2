package com.ixnetro.signaturemakerpros.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Crop: a picked PDF's pages fill the crop screen's page grid (BackgroundTask 4), one tile a page. */
@RunWith(RobolectricTestRunner.class)
public class CropPdfJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aPickedPdfFillsThePageGrid() throws Exception {
        PDFBoxResourceLoader.init(context);
        File source = new File(context.getCacheDir(), "two.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int width : new int[] {100, 200}) document.addPage(new PDPage(new PDRectangle(width, 300)));
            document.save(source);
        }
        CropOrganizePDFActivity activity = Robolectric.buildActivity(CropOrganizePDFActivity.class,
                new Intent(context, CropOrganizePDFActivity.class)).setup().get();
        Intent picker = shadowOf(activity).peekNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
    }
}
