package com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate;

import static com.ixnetro.signaturemakerpros.ScreenWaits.settleAdvancingClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ixnetro.signaturemakerpros.R;
import com.lowagie.text.pdf.PdfReader;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rotate's page rules: custom pages turn only the pages listed; an entry that is no page number saves nothing. */
@RunWith(RobolectricTestRunner.class)
public class RotatePagesRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private RotatePDFPagesActivity rotate(int angleRadio, String pages) throws Exception {
        PDFBoxResourceLoader.init(context);
        File source = new File(context.getCacheDir(), "two.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.addPage(new PDPage());
            document.save(source);
        }
        RotatePDFPagesActivity activity = Robolectric.buildActivity(RotatePDFPagesActivity.class,
                new Intent(context, RotatePDFPagesActivity.class)).setup().get();
        activity.findViewById(R.id.choose_file_layout).performClick();
        Intent picker = shadowOf(activity).peekNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        settleAdvancingClock();
        activity.findViewById(angleRadio).performClick();
        activity.findViewById(R.id.radio_custom_pages).performClick();
        ((EditText) activity.findViewById(R.id.page_range_input)).setText(pages);
        activity.findViewById(R.id.dash_label_1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settleAdvancingClock();
        return activity;
    }

    @Test
    public void customPagesTurnOnlyTheListedPages() throws Exception {
        RotatePDFPagesActivity activity = rotate(R.id.radio_rotate_180, "2");
        PdfReader reader = new PdfReader(new File(activity.outputDir, "Rot_two.pdf.pdf").getPath());
        assertEquals(0, reader.getPageRotation(1));
        assertEquals(180, reader.getPageRotation(2));
        reader.close();
    }

    @Test
    public void anEntryThatIsNoPageNumberSavesNothing() throws Exception {
        RotatePDFPagesActivity activity = rotate(R.id.radio_rotate_left, "two");
        assertEquals("Error When Creating", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(activity.outputDir, "Rot_two.pdf.pdf").exists());
    }

}
