package com.ixnetro.signaturemakerpros.Activities.PDFTOOL.imagestopdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.R;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Images to PDF: two picked images, merged, become one PDF with a page each, for one free use. */
@RunWith(RobolectricTestRunner.class)
public class ImageToPdfJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Uri makePng(String name, int width, int height) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void twoPickedImagesBecomeOneMergedPdfWithTwoPages() throws IOException {
        ImageToPdfActivity activity = Robolectric.buildActivity(ImageToPdfActivity.class).setup().get();
        activity.getBinding().toolbar.getMenu().performIdentifierAction(R.id.add_images, 0);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri(null, makePng("a.png", 40, 30));
        clip.addItem(new ClipData.Item(makePng("b.png", 30, 40)));
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
        assertEquals(2, activity.selectedImages.size());

        activity.getBinding().mergeCheckBox.setChecked(true);
        activity.getBinding().toolbar.getMenu().performIdentifierAction(R.id.convert, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        File saved = new File(app.storage.AppFolders.convertedFolder(), "Imagetopdf.pdf");
        assertTrue(saved.exists());
        // The paywall's Use and the tool's own count together spend one free use.
        assertEquals(1, CreditUtils.creditList.get(9).usageCount);
        try (PDDocument pdf = PDDocument.load(saved)) {
            assertEquals(2, pdf.getNumberOfPages());
            assertEquals(595f, pdf.getPage(0).getMediaBox().getWidth(), 0.01f);
            assertEquals(842f, pdf.getPage(1).getMediaBox().getHeight(), 0.01f);
        }
    }
}
