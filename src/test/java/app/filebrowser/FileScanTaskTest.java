package app.filebrowser;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import app.files.ModelFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The device document browser's scan: FileScanTask asks the media store for documents by
 * extension and keeps the ones that exist on disk and are not empty, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class FileScanTaskTest {

    /** A media store of one table, answering queries with real SQL. */
    public static final class MediaStoreProvider extends ContentProvider {
        public static SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private Activity activity;
    private File dir;
    private int nextId = 1;

    @Before
    public void setUp() {
        MediaStoreProvider.db = SQLiteDatabase.create(null);
        MediaStoreProvider.db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, date_added INTEGER,"
                + " media_type INTEGER, mime_type TEXT, title TEXT, _size INTEGER)");
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        dir = new File(activity.getCacheDir(), "docs");
        dir.mkdirs();
    }

    @After
    public void tearDown() {
        MediaStoreProvider.db.close();
        FileRepository.files.clear();
    }

    private void addRow(String path, long dateAdded, long size) {
        ContentValues row = new ContentValues();
        row.put("_id", nextId++);
        row.put("_data", path);
        row.put("date_added", dateAdded);
        row.put("media_type", 0);
        row.put("mime_type", "application/octet-stream");
        row.put("title", new File(path).getName());
        row.put("_size", size);
        MediaStoreProvider.db.insert("files", null, row);
    }

    private String writeFile(String name) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file.getAbsolutePath();
    }

    private List<String> scan() {
        final int[] completed = {0};
        FileScanTask task = new FileScanTask(activity, () -> completed[0]++);
        task.onPreExecute();
        task.doInBackground(new String[0]);
        task.onPostExecute(null);
        assertEquals(1, completed[0]);
        List<String> names = new ArrayList<>();
        for (Object item : FileRepository.files) {
            names.add(((ModelFile) item).displayName);
        }
        return names;
    }

    @Test
    public void listsExistingDocumentsNewestFirst() throws Exception {
        addRow(writeFile("report.pdf"), 100, 3);
        addRow(writeFile("Notes.DOCX"), 300, 3);
        addRow(writeFile("photo.jpg"), 400, 3);
        addRow(writeFile("budget.xlsx"), 200, 3);

        assertEquals(List.of("Notes.DOCX", "budget.xlsx", "report.pdf"), scan());
    }

    @Test
    public void leavesOutMissingAndEmptyFiles() throws Exception {
        addRow(writeFile("kept.txt"), 100, 3);
        addRow(new File(dir, "gone.pdf").getAbsolutePath(), 200, 3);
        addRow(writeFile("empty.zip"), 300, 0);

        assertEquals(List.of("kept.txt"), scan());
    }

    @Test
    public void aNewScanStartsFromAnEmptyList() throws Exception {
        addRow(writeFile("once.pdf"), 100, 3);
        scan();

        assertEquals(List.of("once.pdf"), scan());
    }
}
