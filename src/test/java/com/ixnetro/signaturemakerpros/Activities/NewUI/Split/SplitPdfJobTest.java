package com.ixnetro.signaturemakerpros.Activities.NewUI.Split;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Split with fixed ranges: a three-page PDF becomes three one-page PDFs. */
@RunWith(RobolectricTestRunner.class)
public class SplitPdfJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fixedRangesSplitEveryPageIntoItsOwnPdf() throws Exception {
        PDFBoxResourceLoader.init(context);
        File source = new File(context.getCacheDir(), "three.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < 3; i++) {
                document.addPage(new PDPage());
            }
            document.save(source);
        }
        Intent start = new Intent(context, SplitPdfPagesActivity.class).putExtra("path_image", Uri.fromFile(source).toString());
        SplitPdfPagesActivity activity = Robolectric.buildActivity(SplitPdfPagesActivity.class, start).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(3, activity.totalPages);

        ((RadioGroup) activity.binding.radioGroup).getChildAt(1).performClick();
        activity.binding.confirmButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        File[] parts = new File(app.storage.AppFolders.convertedFolder()).listFiles((dir, name) -> name.endsWith(".pdf"));
        assertEquals(3, parts.length);
        Arrays.sort(parts);
        for (File part : parts) {
            try (PDDocument pdf = PDDocument.load(part)) {
                assertEquals(1, pdf.getNumberOfPages());
            }
        }
    }
}
