package com.ixnetro.signaturemakerpros.Activities.NewUI.Merge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Merge: two picked PDFs become one saved PDF holding every page, which opens in the viewer. */
@RunWith(RobolectricTestRunner.class)
public class MergePdfJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private File makePdf(String name, int pages) throws IOException {
        PDFBoxResourceLoader.init(context);
        File file = new File(context.getCacheDir(), name);
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            document.save(file);
        }
        return file;
    }

    @Test
    public void twoPickedPdfsAreMergedIntoOneFileWithAllPages() throws IOException {
        File first = makePdf("first.pdf", 2);
        File second = makePdf("second.pdf", 1);
        Intent start = new Intent(context, MergePdfActivity.class).putExtra("path_image", first.getPath());
        MergePdfActivity activity = Robolectric.buildActivity(MergePdfActivity.class, start).setup().get();
        activity.onActivityResult(121, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(second)));

        activity.findViewById(R.id.btn_merge).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        File[] saved = new File(activity.storagePath).listFiles((dir, name) -> name.endsWith(".pdf"));
        assertEquals(1, saved.length);
        try (PDDocument merged = PDDocument.load(saved[0])) {
            assertEquals(3, merged.getNumberOfPages());
        }
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Uri.fromFile(saved[0]), viewer.getParcelableExtra("external_document_request_uri"));
    }
}
