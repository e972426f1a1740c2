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

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import com.ixnetro.signaturemakerpros.R;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Share the PDF (J17): the viewer's share sheet sends the opened document to the app the user picks; share pages as
 * images (J18): its preview row renders every page and sends the pictures in one share; its export row sends them in
 * one picture (PdfToImageWorker).
 */
@RunWith(RobolectricTestRunner.class)
public class PDFViewShareJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void forgetOtherTestsFolders() throws Exception {
        forgetFileProviderRoots();
    }

    @After
    public void close() {
        PDFViewSearchJobTest.closeOpened();
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void theShareSheetSendsTheOpenedPdf() throws Exception {
        File file = PDFViewSearchJobTest.textPdf(context, "contract.pdf", "Terms of the contract.");
        PDFViewActivity activity = PDFViewSearchJobTest.open(context, file);

        activity.toolbar.getMenu().performIdentifierAction(R.id.pdf_share_sheet, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_back).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (PDDocument shared = PDDocument.load(new File(stream.getPath()))) {
            assertEquals("Terms of the contract.", new PDFTextStripper().getText(shared).trim());
        }
    }

    @Test
    public void thePreviewRowSharesEachPageAsAPicture() throws Exception {
        File file = PDFViewSearchJobTest.textPdf(context, "two.pdf", "First page.", "Second page.");
        PDFViewActivity activity = PDFViewSearchJobTest.open(context, file);

        activity.toolbar.getMenu().performIdentifierAction(R.id.pdf_share_sheet, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_preview).performClick();
        Intent chooser = null;
        for (int i = 0; i < 10 && chooser == null; i++) {
            settle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }

        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> pages = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, pages.size());
        for (Uri page : pages) {
            try (InputStream in = activity.getContentResolver().openInputStream(page)) {
                Bitmap picture = BitmapFactory.decodeStream(in);
                assertEquals(612, picture.getWidth());
                assertEquals(792, picture.getHeight());
            }
        }
    }

    @Test
    public void exportImagesSharesThePagesInOnePicture() throws Exception {
        // WorkManager, which the device's startup provider would have started.
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(context,
                new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()));
        File file = PDFViewSearchJobTest.textPdf(context, "pages.pdf", "First page.", "Second page.");
        PDFViewActivity activity = PDFViewSearchJobTest.open(context, file);

        activity.toolbar.getMenu().performIdentifierAction(R.id.pdf_share_sheet, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_images).performClick();
        Intent chooser = null;
        for (int i = 0; i < 10 && chooser == null; i++) {
            settle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }

        // PdfToImageWorker draws the pages one under the other, one pixel a point.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        try (InputStream in = activity.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            assertEquals(612, picture.getWidth());
            assertEquals(2 * 792, picture.getHeight());
        }
    }
}
