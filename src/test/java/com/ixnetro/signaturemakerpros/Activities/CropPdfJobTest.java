package com.ixnetro.signaturemakerpros.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Crop: a picked PDF's pages fill the crop screen's page grid (BackgroundTask 4), one tile a page; "Crop pages" (the
 * toolbar's option, through the credit dialog) writes them as a new PDF (ActivityTask 7) and opens it in the viewer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropPdfJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aPickedPdfFillsThePageGridAndIsWrittenCropped() throws Exception {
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

        activity.binding.paint.getMenu().performIdentifierAction(R.id.action_option, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        Uri cropped = viewer.getParcelableExtra("external_document_request_uri");
        assertEquals("two_crop.pdf", cropped.getLastPathSegment());
        try (PDDocument document = PDDocument.load(new File(cropped.getPath()))) {
            assertEquals(2, document.getNumberOfPages());
            // Each page is its page's picture, one pixel a point.
            assertEquals(200, document.getPage(1).getMediaBox().getWidth(), 0);
            assertEquals(300, document.getPage(1).getMediaBox().getHeight(), 0);
        }
    }
}
