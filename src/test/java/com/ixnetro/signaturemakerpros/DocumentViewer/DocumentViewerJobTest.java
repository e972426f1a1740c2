package com.ixnetro.signaturemakerpros.DocumentViewer;

import static com.ixnetro.signaturemakerpros.ScreenWaits.forgetFileProviderRoots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.filebrowser.FileListFragment;
import app.filebrowser.FileRepository;
import app.filebrowser.FileScanTaskTest;
import app.files.ModelFile;

import com.ixnetro.DocumentViewer.DocumentReadActivity;
import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.After;
import org.junit.Before;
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
 * Documents by type, the row's options sheet and opening by type: DocumentViewerActivity scans the
 * media store, the Pdf tab lists the PDFs, its search narrows them by name, the sheet's delete removes the file, and
 * a tapped row opens the screen of its type.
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

    private final File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "docs");
    private ActivityController<DocumentViewerActivity> controller;

    /** Device documents in the media store; DocumentViewerActivity scans them and shows the tab of this type. */
    @Before
    public void setUp() throws Exception {
        FileRepository.files.clear();
        FileScanTaskTest.MediaStoreProvider.db = SQLiteDatabase.create(null);
        FileScanTaskTest.MediaStoreProvider.db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, date_added INTEGER,"
                + " media_type INTEGER, mime_type TEXT, title TEXT, _size INTEGER)");
        Robolectric.setupContentProvider(FileScanTaskTest.MediaStoreProvider.class, "media");
        dir.mkdirs();
        // The device's shared storage (Robolectric lists none by default).
        ShadowEnvironment.addExternalDir(dir.getAbsolutePath());
        addDocument(dir, "report.pdf", 100);
        addDocument(dir, "notes.txt", 200);
        addDocument(dir, "plan.pdf", 300);
        addDocument(dir, "photos.zip", 400);
    }

    private FileListFragment tab(int type) throws Exception {
        controller = Robolectric.buildActivity(DocumentViewerActivity.class);
        DocumentViewerActivity activity = controller.setup().get();
        for (int i = 0; i < 50 && activity.tabLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        activity.tabLayout.getTabAt(type).select();
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FileListFragment && ((FileListFragment) fragment).tabType == type) {
                RecyclerView list = ((FileListFragment) fragment).recyclerView;
                list.measure(0, 0);
                list.layout(0, 0, 1000, 3000);
                return (FileListFragment) fragment;
            }
        }
        return null;
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        FileRepository.files.clear();
    }

    @Test
    public void thePdfTabSearchesAndDeletesFromTheOptionsSheet() throws Exception {
        File plan = new File(dir, "plan.pdf");
        FileListFragment pdfTab = tab(1);
        assertEquals(List.of("plan.pdf", "report.pdf"), names(pdfTab));

        pdfTab.searchView.setQuery("PLA", true);
        assertEquals(List.of("plan.pdf"), names(pdfTab));

        pdfTab.recyclerView.measure(0, 0);
        pdfTab.recyclerView.layout(0, 0, 1000, 3000);
        pdfTab.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(plan.exists());
        assertTrue(names(pdfTab).isEmpty());
        assertEquals(3, FileRepository.files.size());
    }

    /** Open a file by its type: a tapped row of All Files opens the viewer, the zip screen or the reader. */
    @Test
    public void aTappedRowOpensTheScreenOfItsType() throws Exception {
        FileListFragment all = tab(0);
        List<String> opened = new ArrayList<>();
        for (int row = 0; row < all.adapter.getItemCount(); row++) {
            all.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
            Intent intent = shadowOf(controller.get()).getNextStartedActivity();
            String path = intent.hasExtra("path") ? intent.getStringExtra("path")
                    : ((Uri) intent.getParcelableExtra("external_document_request_uri")).getPath();
            opened.add(new File(path).getName() + ">" + intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        assertEquals(List.of("photos.zip>ZipActivity", "plan.pdf>PDFViewActivity", "notes.txt>DocumentReadActivity",
                "report.pdf>PDFViewActivity"), opened);
    }

    /** Rules the list rests on: a search that matches nothing keeps the list shown; deleting a file gone from disk removes nothing. */
    @Test
    public void aSearchWithoutMatchKeepsTheListAndAGoneFileIsNotDeleted() throws Exception {
        FileListFragment pdfTab = tab(1);
        pdfTab.searchView.setQuery("invoice", true);
        assertEquals(List.of("plan.pdf", "report.pdf"), names(pdfTab));

        new File(dir, "plan.pdf").delete();
        pdfTab.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertEquals(List.of("plan.pdf", "report.pdf"), names(pdfTab));
        assertEquals(4, FileRepository.files.size());
    }

    /** The options sheet's other rows: share sends the file through the app's provider; details shows its name and path. */
    @Test
    public void theOptionsSheetSharesTheFileAndShowsItsDetails() throws Exception {
        forgetFileProviderRoots();
        File report = new File(dir, "report.pdf");
        FileListFragment pdfTab = tab(1);
        int row = names(pdfTab).indexOf("report.pdf");

        pdfTab.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_share).performClick();
        Intent send = shadowOf(controller.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        try (InputStream in = controller.get().getContentResolver().openInputStream((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertEquals(report.length(), in.readAllBytes().length);
        }

        pdfTab.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_details).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("report.pdf", ((TextView) details.findViewById(R.id.details_name)).getText().toString());
        assertEquals(report.getAbsolutePath(), ((TextView) details.findViewById(R.id.details_path)).getText().toString());
    }
    /** The Office reader's More on a Word file opened from the list: its file sheet, with the Word icon. */
    @Test
    public void aWordFileOpenedFromTheListShowsItsFileSheet() throws Exception {
        File agenda = addDocument(dir, "agenda.docx", 500);
        try (XWPFDocument document = new XWPFDocument(); FileOutputStream out = new FileOutputStream(agenda)) {
            document.createParagraph().createRun().setText("Budget review at noon");
            document.write(out);
        }
        FileListFragment all = tab(0);
        all.recyclerView.findViewHolderForAdapterPosition(names(all).indexOf("agenda.docx")).itemView.performClick();
        ActivityController<DocumentReadActivity> reader = Robolectric.buildActivity(DocumentReadActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup();

        reader.get().viewBinding.toolbar.getMenu().performIdentifierAction(R.id.action_more, 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("agenda.docx", ((TextView) sheet.findViewById(R.id.sheet_title)).getText().toString());
        assertEquals(R.drawable.reader_icon_docx,
                shadowOf(((ImageView) sheet.findViewById(R.id.document_sheet_icon)).getDrawable()).getCreatedFromResId());
        sheet.dismiss();
        reader.pause().stop().destroy();
    }
}
