package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The viewer's recent-files database: table Files, one row per opened document, with the columns
 * in the order DataHolder reads them.
 */
public final class RecentFilesDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "recent_files.db";
    public static final int DATABASE_VERSION = 1;

    public RecentFilesDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _name TEXT, _size INTEGER,"
                + " _last_view INTEGER, _uri TEXT, _last_page_view INTEGER, _is_password_protected INTEGER,"
                + " _original_uri TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS Files");
        onCreate(db);
    }
}
