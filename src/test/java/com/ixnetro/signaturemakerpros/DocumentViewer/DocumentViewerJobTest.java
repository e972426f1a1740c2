package com.ixnetro.signaturemakerpros.DocumentViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.filebrowser.FileListFragment;
import app.filebrowser.FileRepository;
import app.filebrowser.FileScanTaskTest;
import app.files.ModelFile;

import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Documents by type (J1) and the row's options sheet (J2): DocumentViewerActivity scans the media store, the Pdf tab
 * lists the PDFs, its search narrows them by name, and the sheet's delete removes the file.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentViewerJobTest {
    private int nextId = 1;

    private File addDocument(File dir, String name, long dateAdded) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        ContentValues row = new ContentValues();
        row.put("_id", nextId++);
        row.put("_data", file.getAbsolutePath());
        row.put("date_added", dateAdded);
        row.put("title", name);
        row.put("_size", 3);
        FileScanTaskTest.MediaStoreProvider.db.insert("files", null, row);
        return file;
    }

    private static List<String> names(FileListFragment tab) {
        List<String> names = new ArrayList<>();
        for (Object item : (List<?>) tab.adapter.items) {
            names.add(((ModelFile) item).displayName);
        }
        return names;
    }

    @After
    public void tearDown() {
        FileRepository.files.clear();
    }

    @Test
    public void thePdfTabSearchesAndDeletesFromTheOptionsSheet() throws Exception {
        FileRepository.files.clear();
        FileScanTaskTest.MediaStoreProvider.db = SQLiteDatabase.create(null);
        FileScanTaskTest.MediaStoreProvider.db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, date_added INTEGER,"
                + " media_type INTEGER, mime_type TEXT, title TEXT, _size INTEGER)");
        Robolectric.setupContentProvider(FileScanTaskTest.MediaStoreProvider.class, "media");
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "docs");
        dir.mkdirs();
        // The device's shared storage (Robolectric lists none by default).
        ShadowEnvironment.addExternalDir(dir.getAbsolutePath());
        addDocument(dir, "report.pdf", 100);
        addDocument(dir, "notes.txt", 200);
        File plan = addDocument(dir, "plan.pdf", 300);

        ActivityController<DocumentViewerActivity> controller = Robolectric.buildActivity(DocumentViewerActivity.class);
        DocumentViewerActivity activity = controller.setup().get();
        for (int i = 0; i < 50 && activity.tabLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        activity.tabLayout.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        FileListFragment pdfTab = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FileListFragment && ((FileListFragment) fragment).tabType == 1) {
                pdfTab = (FileListFragment) fragment;
            }
        }
        assertEquals(List.of("plan.pdf", "report.pdf"), names(pdfTab));

        pdfTab.searchView.setQuery("PLA", true);
        assertEquals(List.of("plan.pdf"), names(pdfTab));

        pdfTab.recyclerView.measure(0, 0);
        pdfTab.recyclerView.layout(0, 0, 1000, 2000);
        pdfTab.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(plan.exists());
        assertTrue(names(pdfTab).isEmpty());
        assertEquals(2, FileRepository.files.size());
        controller.pause().stop().destroy();
    }
}
