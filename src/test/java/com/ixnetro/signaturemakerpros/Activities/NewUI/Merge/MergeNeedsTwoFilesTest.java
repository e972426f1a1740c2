package com.ixnetro.signaturemakerpros.Activities.NewUI.Merge;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.ixnetro.signaturemakerpros.R;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Merge's rule: with a single file chosen, merging asks for another file and saves nothing. */
@RunWith(RobolectricTestRunner.class)
public class MergeNeedsTwoFilesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void oneFileIsNotMerged() throws Exception {
        PDFBoxResourceLoader.init(context);
        File only = new File(context.getCacheDir(), "only.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(only);
        }
        MergePdfActivity activity = Robolectric.buildActivity(MergePdfActivity.class,
                new Intent(context, MergePdfActivity.class).putExtra("path_image", only.getPath())).setup().get();
        activity.findViewById(R.id.btn_merge).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(context.getString(R.string.file_to_merge), ShadowToast.getTextOfLatestToast());
        File[] saved = new File(activity.storagePath).listFiles((dir, name) -> name.endsWith(".pdf"));
        assertEquals(0, saved == null ? 0 : saved.length);
    }
}
