package com.ixnetro.signaturemakerpros.Activities.NewUI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnetro.signaturemakerpros.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Page numbers' start-page row: its dialog shows the current start number, and the number typed there is kept. */
@RunWith(RobolectricTestRunner.class)
public class AddPageNumbersStartPageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theTypedStartNumberIsKept() throws Exception {
        PDFBoxResourceLoader.init(context);
        File source = new File(context.getCacheDir(), "report.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(source);
        }
        AddPdfPageNumbersActivity activity = Robolectric.buildActivity(AddPdfPageNumbersActivity.class,
                new Intent(context, AddPdfPageNumbersActivity.class)).setup().get();
        activity.findViewById(R.id.clCustomization).performClick();
        Intent picker = shadowOf(activity).peekNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        TextView startPage = activity.findViewById(R.id.tvStartPage);
        String shown = startPage.getText().toString();

        activity.findViewById(R.id.layoutAdjustY).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.optionsStartPage);
        assertEquals(shown, input.getText().toString());
        input.setText("3");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3f, activity.x, 0f);
        assertEquals("3.0", startPage.getText().toString());
    }
}
