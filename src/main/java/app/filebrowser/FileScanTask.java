/*
 * Queries the MediaStore on a background thread for document files and rebuilds
 * FileRepository.files from the result. onPreExecute clears the shared list on the UI thread.
 * doInBackground then loads favourites, builds a selection from DOCUMENT_EXTENSIONS and adds each
 * existing, non-empty file, and onPostExecute tells the ScanListener it is done. Read
 * FileRepository.files only after onScanComplete, since the list fills while the task runs.
 */
package app.filebrowser;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import app.files.ModelFile;

import java.io.File;

public final class FileScanTask extends AsyncTask {
    /**
     * Uppercase, dot-prefixed suffixes. This array supplies both the selection clauses and the
     * selection arguments, so its length and order fix the placeholders, one per entry.
     */
    public static final String[] DOCUMENT_EXTENSIONS = {".PDF", ".TXT", ".DOC", ".DOCX", ".ODT", ".RTF", ".XPS", ".XLS", ".XLSX", ".CSV", ".ODS", ".XLR", ".PPT", ".PPTX", ".PPSX", ".PPS", ".ODP",".ZIP",".RAR"};
    public final Activity activity;
    public final ScanListener listener;

    public FileScanTask(Activity activity, ScanListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String[] strings = (String[]) params;
        FileRepository fileRepository;
        FileRepository companion = FileRepository.Companion;
        if (companion == null) {
            fileRepository = new FileRepository();
            FileRepository.Companion = fileRepository;
        }
        fileRepository = FileRepository.Companion;
        Context activity = this.activity;
        fileRepository.loadFavorites(activity);
        String conditions = "";

        // Selection matching every path that ends with one of the extensions
        for (int i = 0; i < DOCUMENT_EXTENSIONS.length; i++) {
            StringBuilder sb = new StringBuilder();
            String[] strArr = DOCUMENT_EXTENSIONS;
            if (i == 0) {
                // SQLite substr is 1-based, so starting at LENGTH(_data) minus (suffix length - 1)
                // takes exactly the last suffix-length characters. Example: for ".PDF" the start
                // is LENGTH - 3; with _data "/a.pdf" of length 6 that is position 3, giving
                // ".pdf", which UPPER turns into ".PDF".
                sb.append("UPPER(substr(_data,LENGTH(_data) - ");
                String str = strArr[i];

                sb.append(str.length() - 1);
                sb.append(",LENGTH(_data))) = ?");
                conditions = sb.toString();
            } else {
                // Later clauses are joined with OR, so a row matches when its path ends with any
                // listed suffix.
                sb.append(conditions);
                sb.append(" OR UPPER(substr(_data,LENGTH(_data) - ");
                String str2 = strArr[i];
                sb.append(str2.length() - 1);
                sb.append(",LENGTH(_data))) = ?");
                conditions = sb.toString();
            }
        }
        // The selection arguments are DOCUMENT_EXTENSIONS itself, bound in order to the nineteen
        // placeholders. Sorting by date_added DESC puts the newest files first.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_id", "_data", "date_added", "media_type", "mime_type", "title", "_size"}, conditions, DOCUMENT_EXTENSIONS, "date_added DESC");
        Log.e("TAG", "doInBackground: files list Query "+ cursor);

        int column_index_item_id;
        int column_index_filepath;
        int column_index_date_modified;
        int column_index_file_type;
        int column_index_file_mimetype;
        int column_index_file_size;
        int column_index_file_name;
        // When the query returns no cursor, the task ends with the list left empty, and
        // onPostExecute still notifies the listener.
        if (cursor == null) {
            return null;
        }
        if (cursor != null) {
            cursor.getCount();
        }

        // Column indexes are looked up by name once, before the loop.
        column_index_item_id = cursor.getColumnIndex("_id");
        column_index_filepath = cursor.getColumnIndex("_data");
        column_index_date_modified = cursor.getColumnIndex(MediaStore.Downloads.DATE_ADDED);
        column_index_file_type = cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE);
        column_index_file_mimetype = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);
        column_index_file_size = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
        column_index_file_name = cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE);
        Log.e("TAG", "doInBackground: files list Query " + cursor.getCount());


        while (cursor.moveToNext()) {
            int id = cursor.getInt(column_index_item_id);
            String fileName = cursor.getString(column_index_file_name);
            String mimeType = cursor.getString(column_index_file_mimetype);
            String path2 = cursor.getString(column_index_filepath);
            File tmpFile = new File(cursor.getString(column_index_filepath));
            String nameOfFile = tmpFile.getName();

            long fileSize = cursor.getLong(column_index_file_size);
            long date_added = cursor.getLong(column_index_date_modified);

            // Only files that still exist on disk and report a positive size enter the shared
            // list.
            if (tmpFile.exists()&& fileSize > 0) {
                FileRepository.files.add(new ModelFile(id, fileSize, date_added, fileName, nameOfFile, path2, mimeType));
                Log.e("TAG", "doInBackground: files list " + fileName);

            } else {
                // Missing or empty files get rescanned so the media store updates them
                MediaScannerConnection.scanFile(activity, new String[]{tmpFile.toString()}, null, null);
                Log.e("TAG", "doInBackground: files list Name "+tmpFile.getName() );
            }
        }
        cursor.close();

        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Runs on the UI thread after doInBackground, so the listener can update views directly.
        super.onPostExecute((String) obj);
        listener.onScanComplete();
    }

    @Override   
    public final void onPreExecute() {
        super.onPreExecute();
        // Clearing on the UI thread before the background work starts stops a rescan from
        // appending to the previous results.
        FileRepository.files.clear();
    }
}
