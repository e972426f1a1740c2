package com.ixnetro.signaturemakerpros.Activities.NewUI;

import static com.ixnetro.signaturemakerpros.ScreenWaits.settleAdvancingClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Page numbers: a picked two-page PDF with the "Page X of Y" style is saved with "Page n of 2" on each page. */
@RunWith(RobolectricTestRunner.class)
public class AddPageNumbersJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachPageGetsItsNumberInTheChosenStyle() throws Exception {
        PDFBoxResourceLoader.init(context);
        File source = new File(context.getCacheDir(), "report.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.addPage(new PDPage());
            document.save(source);
        }
        AddPdfPageNumbersActivity activity = Robolectric.buildActivity(AddPdfPageNumbersActivity.class,
                new Intent(context, AddPdfPageNumbersActivity.class)).setup().get();
        activity.findViewById(R.id.clCustomization).performClick();
        Intent picker = shadowOf(activity).peekNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        settleAdvancingClock();

        activity.findViewById(R.id.layoutPageNumberStyle).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals("Page X of Y", ((android.widget.TextView) activity.findViewById(R.id.txtPageNumberStyle)).getText().toString());
        activity.findViewById(R.id.clCustomization).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settleAdvancingClock();

        File saved = activity.getDestinationFile();
        assertTrue(saved.getName().startsWith("Page_nos_"));
        PdfReader reader = new PdfReader(saved.getPath());
        assertEquals(2, reader.getNumberOfPages());
        assertTrue(new PdfTextExtractor(reader).getTextFromPage(1).contains("Page 1 of 2"));
        assertTrue(new PdfTextExtractor(reader).getTextFromPage(2).contains("Page 2 of 2"));
        reader.close();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Uri.fromFile(saved), viewer.getParcelableExtra("external_document_request_uri"));
    }

}
