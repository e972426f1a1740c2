package com.ixnetro.signaturemakerpros.Activities.PDFTOOL.imagestopdf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.imagetopdf.FolderFilesActivity;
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

/** Images to PDF without merging: each picked image becomes its own one-page PDF in a new folder, which then opens. */
@RunWith(RobolectricTestRunner.class)
public class ImageToPdfPerImageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Uri makePng(String name) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void eachImageBecomesItsOwnPdfInANewFolder() throws IOException {
        ImageToPdfActivity activity = Robolectric.buildActivity(ImageToPdfActivity.class).setup().get();
        activity.getBinding().toolbar.getMenu().performIdentifierAction(R.id.add_images, 0);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        ClipData clip = ClipData.newRawUri(null, makePng("a.png"));
        clip.addItem(new ClipData.Item(makePng("b.png")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);

        activity.getBinding().mergeCheckBox.setChecked(false);
        activity.getBinding().toolbar.getMenu().performIdentifierAction(R.id.convert, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        File folder = new File(app.storage.AppFolders.convertedFolder(), "Imagetopdf");
        for (int i = 0; i < 2; i++) {
            try (PDDocument pdf = PDDocument.load(new File(folder, "merged_" + i + ".pdf"))) {
                assertEquals(1, pdf.getNumberOfPages());
            }
        }
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolderFilesActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(folder.getAbsolutePath(), opened.getStringExtra("path"));
    }

    @Test
    public void anEarlierFolderIsNotOverwritten() throws IOException {
        File earlier = new File(app.storage.AppFolders.convertedFolder(), "Imagetopdf");
        earlier.mkdirs();
        File kept = new File(earlier, "merged_0.pdf");
        try (FileOutputStream out = new FileOutputStream(kept)) {
            out.write(new byte[]{1, 2, 3});
        }
        ImageToPdfActivity activity = Robolectric.buildActivity(ImageToPdfActivity.class).setup().get();
        activity.getBinding().toolbar.getMenu().performIdentifierAction(R.id.add_images, 0);
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri(null, makePng("c.png")));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        activity.getBinding().mergeCheckBox.setChecked(false);
        activity.getBinding().toolbar.getMenu().performIdentifierAction(R.id.convert, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(3, kept.length());
        assertEquals(new File(earlier.getParentFile(), "Imagetopdf(1)").getAbsolutePath(),
                shadowOf(activity).getNextStartedActivity().getStringExtra("path"));
    }
}
