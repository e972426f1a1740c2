package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of documents on the device that the viewer has opened: table LocalFiles, with the
 * columns in the order PageHelper reads them (the recent-files columns plus the last upload).
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "local_files.db";
    public static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE LocalFiles (_id INTEGER PRIMARY KEY AUTOINCREMENT, _name TEXT, _size INTEGER,"
                + " _last_view INTEGER, _uri TEXT, _last_page_view INTEGER, _is_password_protected INTEGER,"
                + " _original_uri TEXT, _last_upload_date INTEGER, _upload_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS LocalFiles");
        onCreate(db);
    }
}
