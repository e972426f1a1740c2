package com.ixnetro.signaturemakerpros.pdfeditor.activity;

import static org.junit.Assert.assertEquals;
import static com.ixnetro.signaturemakerpros.ScreenWaits.forgetFileProviderRoots;
import static com.ixnetro.signaturemakerpros.ScreenWaits.settle;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.ixnetro.signaturemakerpros.Device;
import com.ixnetro.signaturemakerpros.R;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Share the PDF: the viewer's share sheet sends the opened document to the app the user picks; share pages as
 * images: its preview row renders every page and sends the pictures in one share; its export row sends them in
 * one picture (PdfToImageWorker).
 */
@RunWith(RobolectricTestRunner.class)
public class PDFViewShareJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The share sheet's ROW tapped: the send intent inside the chooser that the viewer starts. */
    static Intent share(PDFViewActivity activity, int row) throws InterruptedException {
        activity.toolbar.getMenu().performIdentifierAction(R.id.pdf_share_sheet, 0);
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        Intent chooser = null;
        for (int i = 0; i < 10 && chooser == null; i++) {
            settle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The shared picture is WIDTH x HEIGHT pixels. */
    static void assertPicture(Context context, Uri picture, int width, int height) throws Exception {
        try (InputStream in = context.getContentResolver().openInputStream(picture)) {
            Bitmap decoded = BitmapFactory.decodeStream(in);
            assertEquals(width, decoded.getWidth());
            assertEquals(height, decoded.getHeight());
        }
    }

    @Before
    public void forgetOtherTestsFolders() throws Exception {
        forgetFileProviderRoots();
    }

    @After
    public void close() {
        PDFViewSearchJobTest.closeOpened();
    }

    @Test
    public void theShareSheetSendsTheOpenedPdf() throws Exception {
        File file = PDFViewSearchJobTest.textPdf(context, "contract.pdf", "Terms of the contract.");
        PDFViewActivity activity = PDFViewSearchJobTest.open(context, file);

        Intent send = share(activity, R.id.share_back);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (PDDocument shared = PDDocument.load(activity.getContentResolver().openInputStream(stream))) {
            assertEquals("Terms of the contract.", new PDFTextStripper().getText(shared).trim());
        }
    }

    @Test
    public void thePreviewRowSharesEachPageAsAPicture() throws Exception {
        File file = PDFViewSearchJobTest.textPdf(context, "two.pdf", "First page.", "Second page.");
        PDFViewActivity activity = PDFViewSearchJobTest.open(context, file);

        Intent send = share(activity, R.id.share_preview);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> pages = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, pages.size());
        for (Uri page : pages) {
            assertPicture(activity, page, 612, 792);
        }
    }

    @Test
    public void exportImagesSharesThePagesInOnePicture() throws Exception {
        // PdfToImageWorker runs on the WorkManager that the device's start-up provider starts.
        try (Device device = new Device(List.of())) {
            File file = PDFViewSearchJobTest.textPdf(context, "pages.pdf", "First page.", "Second page.");
            PDFViewActivity activity = PDFViewSearchJobTest.open(context, file);

            // PdfToImageWorker draws the pages one under the other, one pixel a point.
            Intent send = share(activity, R.id.share_images);
            assertEquals("image/*", send.getType());
            assertPicture(activity, send.getParcelableExtra(Intent.EXTRA_STREAM), 612, 2 * 792);
        }
    }
}
