package com.ixnetro.signaturemakerpros.Activities.NewUI;

import static com.ixnetro.signaturemakerpros.ScreenWaits.settleAdvancingClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.pdf.tools.GradientPickerFragment;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Page numbers: a picked two-page PDF with the "Page X of Y" style is saved with "Page n of 2" on each page; a colour
 * picked in the colour sheet (the colour picker, GradientPickerFragment) is the numbers' fill colour.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPageNumbersJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The page-number screen with a PDF of that many blank pages picked through its own picker. */
    private AddPdfPageNumbersActivity openWithPicked(int pages) throws Exception {
        PDFBoxResourceLoader.init(context);
        File source = new File(context.getCacheDir(), "report.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            document.save(source);
        }
        AddPdfPageNumbersActivity activity = Robolectric.buildActivity(AddPdfPageNumbersActivity.class,
                new Intent(context, AddPdfPageNumbersActivity.class)).setup().get();
        activity.findViewById(R.id.clCustomization).performClick();
        Intent picker = shadowOf(activity).peekNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        settleAdvancingClock();
        return activity;
    }

    @Test
    public void eachPageGetsItsNumberInTheChosenStyle() throws Exception {
        AddPdfPageNumbersActivity activity = openWithPicked(2);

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

    /** The start page's field, opened again on "3.0" and left with its dot alone, is refused with an alert; the start stays 3. */
    @Test
    public void aStartPageThatIsNoNumberIsRefused() throws Exception {
        AddPdfPageNumbersActivity activity = openWithPicked(1);
        activity.findViewById(R.id.layoutAdjustY).performClick();
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.optionsStartPage)).getText().append("3");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.layoutAdjustY).performClick();
        Editable field = ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.optionsStartPage)).getText();
        assertEquals("3.0", field.toString());
        field.delete(2, 3);
        field.delete(0, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3f, activity.startNumber, 0f);
        assertEquals(activity.getString(R.string.enter_a_number), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }


    @Test
    public void theColourPickedInTheColourSheetNumbersThePages() throws Exception {
        AddPdfPageNumbersActivity activity = openWithPicked(1);

        activity.binding.colorSelector.performClick();
        ShadowLooper.idleMainLooper();
        GradientPickerFragment sheet = (GradientPickerFragment) activity.getSupportFragmentManager().findFragmentByTag("fontColor");
        RecyclerView swatches = sheet.colorView.findViewById(R.id.recycler_view);
        swatches.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        swatches.layout(0, 0, 3000, 200);
        swatches.findViewHolderForAdapterPosition(3).itemView.performClick();
        int picked = sheet.colorView.getSelectedColor();
        sheet.getView().findViewById(R.id.gradient_close).performClick();
        sheet.getView().findViewById(R.id.sheet_close).performClick();
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.clCustomization).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settleAdvancingClock();

        PdfReader reader = new PdfReader(activity.getDestinationFile().getPath());
        Matcher fill = Pattern.compile("([0-9.]+) ([0-9.]+) ([0-9.]+) rg").matcher(new String(reader.getPageContent(1), StandardCharsets.ISO_8859_1));
        reader.close();
        assertTrue(fill.find());
        assertEquals(Color.red(picked) / 255f, Float.parseFloat(fill.group(1)), 0.01f);
        assertEquals(Color.green(picked) / 255f, Float.parseFloat(fill.group(2)), 0.01f);
        assertEquals(Color.blue(picked) / 255f, Float.parseFloat(fill.group(3)), 0.01f);
    }
}
