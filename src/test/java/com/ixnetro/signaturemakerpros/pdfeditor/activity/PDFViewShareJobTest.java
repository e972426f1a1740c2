package com.ixnetro.signaturemakerpros.pdfeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixnetro.signaturemakerpros.R;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Share the PDF (J17): the viewer's share sheet sends the opened document to the app the user picks. */
@RunWith(RobolectricTestRunner.class)
public class PDFViewShareJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        PDFViewSearchJobTest.closeOpened();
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
}
