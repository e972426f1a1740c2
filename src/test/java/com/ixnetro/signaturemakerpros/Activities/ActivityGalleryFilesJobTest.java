package com.ixnetro.signaturemakerpros.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.FileListFragment;

import com.ixnetro.DocumentViewer.DocumentReadActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The saved-files vault (J10/J11): ActivityGallery's files page lists the app's saved files, and a saved Word file
 * opens in the Office reader.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityGalleryFilesJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static FileListFragment filesPage(ActivityGallery activity) {
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FileListFragment) {
                return (FileListFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void aSavedWordFileIsListedAndOpensInTheReader() throws Exception {
        File saved = context.getExternalFilesDir("");
        File word = new File(saved, "minutes.docx");
        try (XWPFDocument document = new XWPFDocument(); FileOutputStream out = new FileOutputStream(word)) {
            document.createParagraph().createRun().setText("Minutes");
            document.write(out);
        }
        ActivityController<ActivityGallery> controller = Robolectric.buildActivity(ActivityGallery.class,
                new Intent(context, ActivityGallery.class).putExtra("gallery_pos_key", 0));
        ActivityGallery activity = controller.setup().get();
        FileListFragment files = filesPage(activity);
        RecyclerView list = files.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        int wordRow = files.fileList.indexOf(word);
        assertTrue(wordRow >= 0);

        list.findViewHolderForAdapterPosition(wordRow).itemView.performClick();
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentReadActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(word.getAbsolutePath(), reader.getStringExtra("path"));
        assertEquals("minutes.docx", reader.getStringExtra("filename"));

        controller.pause().stop().destroy();
    }
}
