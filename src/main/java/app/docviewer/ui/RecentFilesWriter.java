package app.docviewer.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.files.ModelFile;

import database.DatabaseHelper;

/**
 * App callbacks of several screens merged in one class;
 * {@code kind} picks the role.
 * Kind 9: the recent-files writer of the folder browser: {@code database} is the open document.db, {@code recordOpened} records a file.
 */
public final class RecentFilesWriter {
    public final int kind;
    public Object database;

    public RecentFilesWriter(int kind, boolean unused) {
        this.kind = kind;
    }

    /** Records file as opened now; a file already recorded (same path) is updated. */
    public final long recordOpened(ModelFile file) {
        SQLiteDatabase db = (SQLiteDatabase) database;
        ContentValues values = new ContentValues();
        values.put("title", file.title);
        values.put("display_name", file.displayName);
        values.put("path", file.path);
        values.put("extension", file.extension);
        values.put("size", file.size);
        values.put("date_added", file.dateAdded);
        values.put("opened_at", System.currentTimeMillis());
        return db.insertWithOnConflict(DatabaseHelper.TABLE_RECENT, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
