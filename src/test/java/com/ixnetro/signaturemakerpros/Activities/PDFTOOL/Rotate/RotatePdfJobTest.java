package com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate;

import static com.ixnetro.signaturemakerpros.ScreenWaits.settleAdvancingClock;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.lowagie.text.pdf.PdfReader;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Rotate: a picked two-page PDF turned right on all pages is saved with both pages at 90 degrees and opened. */
@RunWith(RobolectricTestRunner.class)
public class RotatePdfJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void allPagesTurnedRightAreSavedAtNinetyDegrees() throws Exception {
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

        activity.findViewById(R.id.radio_rotate_right).performClick();
        activity.findViewById(R.id.dash_label_1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settleAdvancingClock();

        File[] saved = activity.getExternalFilesDir("PdfTools").listFiles((dir, name) -> name.startsWith("Rot_"));
        assertEquals(1, saved.length);
        PdfReader reader = new PdfReader(saved[0].getPath());
        assertEquals(2, reader.getNumberOfPages());
        assertEquals(90, reader.getPageRotation(1));
        assertEquals(90, reader.getPageRotation(2));
        reader.close();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        while (viewer != null && !PDFViewActivity.class.getName().equals(viewer.getComponent().getClassName())) {
            viewer = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Uri.fromFile(saved[0]), viewer.getParcelableExtra("external_document_request_uri"));
    }

    @Test
    public void theProgressCounterShowsThePageOverThePageCount() throws Exception {
        PDFBoxResourceLoader.init(context);
        File source = new File(context.getCacheDir(), "three.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < 3; i++) document.addPage(new PDPage());
            document.save(source);
        }
        RotatePDFPagesActivity activity = Robolectric.buildActivity(RotatePDFPagesActivity.class,
                new Intent(context, RotatePDFPagesActivity.class)).setup().get();
        activity.findViewById(R.id.choose_file_layout).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).peekNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(source)));
        settleAdvancingClock();
        activity.findViewById(R.id.dash_label_1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        while (activity.progressDialog == null) shadowOf(Looper.getMainLooper()).runOneTask();
        List<String> shown = new ArrayList<>();
        TextView counter = activity.progressDialog.findViewById(R.id.progress_count_text);
        counter.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });
        settleAdvancingClock();

        assertEquals(Arrays.asList("1/3", "2/3", "3/3"), shown);
    }

}
