/*
 * Holds two untyped slots whose meaning depends on the kind tag. As the kind 6 singleton, it
 * serves recent-file rows from a SQLite "Files" table. In that role, first holds the column-name
 * array and second holds the writable database. Every query selects those columns, so
 * readRecentFile can read them by position, and writes run inside transactions. As a result
 * listener, first must be a DashboardFragment and second an Intent, which onResult launches.
 */
package app.data;





import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;


import app.db.RecentFilesDbHelper;
import app.util.DebugLogger;
import app.listener.ResultListener;
import app.scanner.model.ImageItem;
import app.telemetry.CrashReporter;
import strings.StringUtils;

import com.ixnetro.signaturemakerpros.NewDashboard.ui.dashboard.DashboardFragment;


import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public final class DataHolder implements ResultListener {
    public static DataHolder instance;
    public Object first;
    public Object second;
    // Selects which role this holder plays and how first/second are used.
    public final int kind;

    public DataHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Leaves first and second null and ignores the flag; the caller fills the slots afterwards, as
     * getInstance does.
     */
    public DataHolder(int kind, boolean z) {
        this.kind = kind;
    }


    /**
     * Builds the comma-separated column list that the raw queries below place right after SELECT.
     */
    public static String joinColumns(String[] strArr) {
        String str = "";
        for (int i = 0; i < strArr.length; i++) {
            str = StringUtils.appendAndGet(new StringBuilder(str), strArr[i], ",");
        }
        return DebugLogger.dropChars(1, 0, str);
    }

    /**
     * Creates the shared instance on the first call only; later calls ignore their context and
     * return the same database handle.
     */
    public static DataHolder getInstance(Context context) {
        if (instance == null) {
            DataHolder dataHolder = new DataHolder(6, false);
            // This order fixes the indices readRecentFile uses, so reordering or inserting names
            // would shift every mapping.
            dataHolder.first = new String[]{"_id", "_name", "_size", "_last_view", "_uri", "_last_page_view", "_is_password_protected", "_original_uri"};
            dataHolder.second = new RecentFilesDbHelper(context).getWritableDatabase();
            instance = dataHolder;
        }
        return instance;
    }

    /**
     * Expects the cursor on a row laid out as in getInstance. The row id goes into width and the
     * last viewed page into height.
     */
    public static ImageItem readRecentFile(Cursor cursor) {
        ImageItem imageItem = new ImageItem();
        imageItem.width = cursor.getInt(0);
        imageItem.name = cursor.getString(1);
        cursor.getLong(2);
        new Date(cursor.getLong(3));
        imageItem.thumbnailUri = Uri.parse(cursor.getString(4));
        imageItem.height = cursor.getInt(5);
        boolean z = cursor.getInt(6) != 0;
        if (z) {
            cursor.getInt(6);
        }
        // A null _original_uri yields a null uri instead of a parse failure.
        imageItem.uri = cursor.getString(7) == null ? null : Uri.parse(cursor.getString(7));
        return imageItem;
    }

    @Override
    public void onResult(boolean homeClick) {
        ((DashboardFragment) this.first).startActivity((Intent) this.second);
    }


    /**
     * Removes the file first, and any exception there is only reported, so the row is still
     * deleted.
     */
    public void deleteRecentFile(ImageItem imageItem) {
        try {
            // Treats the thumbnail URI string as a file path.
            File file = new File(imageItem.thumbnailUri.toString());
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
        // readRecentFile stores the row id in width, so the item must come from this table.
        long id = imageItem.width;
        System.out.println("recentFile deleted with id: " + id);
        ((SQLiteDatabase) this.second).beginTransaction();
        // endTransaction in the finally block commits only if setTransactionSuccessful ran; if
        // delete throws, the change is rolled back and the exception propagates.
        try {
            ((SQLiteDatabase) this.second).delete("Files", DebugLogger.withPrefix(id, "_id = "), null);
            ((SQLiteDatabase) this.second).setTransactionSuccessful();
        } finally {
            ((SQLiteDatabase) this.second).endTransaction();
        }
    }

    /**
     * Returns null for a null id, no matching row, or a read failure.
     */
    public ImageItem getRecentFileById(Integer num) {
        if (num == null) {
            return null;
        }
        Cursor cursor = ((SQLiteDatabase) this.second).query("Files", (String[]) this.first, "_id = " + num, null, null, null, null);
        ImageItem imageItem = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    imageItem = readRecentFile(cursor);
                }
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
        cursor.close();
        return imageItem;
    }

    /**
     * Both values pass through sqlEscapeString, which quotes them as SQL literals, and a row must
     * match both the original uri and the name.
     */
    public ImageItem getRecentFileByUri(String uri, String name) {
        Object escapedUri = DatabaseUtils.sqlEscapeString(uri);
        SQLiteDatabase database = (SQLiteDatabase) this.second;
        StringBuilder query = new StringBuilder("SELECT ");
        query.append(joinColumns((String[]) this.first));
        query.append(" FROM Files WHERE ");
        query.append("_original_uri");
        query.append(" = ");
        query.append(escapedUri);
        query.append(" AND ");
        query.append("_name");
        query.append(" = ");
        query.append(DatabaseUtils.sqlEscapeString(name));
        Cursor cursor = database.rawQuery(query.toString(), null);
        ImageItem imageItem = null;
        try {
            // With no match, moveToFirst fails and the read throws; the exception is caught, so
            // the method returns null.
            cursor.moveToFirst();
            imageItem = readRecentFile(cursor);
        } catch (Exception ignored) {
        }
        cursor.close();
        return imageItem;
    }

    public ArrayList getAllRecentFiles() {
        ArrayList arrayList = new ArrayList();
        // Returns the most recently viewed files first, capped at 250 rows.
        Cursor cursor = ((SQLiteDatabase) this.second).rawQuery("SELECT " + joinColumns((String[]) this.first) + " FROM Files ORDER BY _last_view DESC LIMIT " + String.valueOf(250), null);
        // On an empty result, isAfterLast is already true, so the method returns an empty list.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            arrayList.add(readRecentFile(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Returns true unless a row with this uri exists whose _uri text equals its _original_uri.
     */
    public boolean isUriModified(Uri uri) {
        Cursor cursor = ((SQLiteDatabase) this.second).rawQuery("SELECT " + joinColumns((String[]) this.first) + " FROM Files WHERE _uri = " + DatabaseUtils.sqlEscapeString(uri.toString()), null);
        boolean z = true;
        try {
            cursor.moveToFirst();
            // Example: _uri "a" with _original_uri "a" gives false, and a null _original_uri gives
            // true. A missing row throws here and leaves the default true.
            z = true ^ cursor.getString(4).equals(cursor.getString(7));
        } catch (Exception ignored) {
        }
        cursor.close();
        return z;
    }


    /**
     * Uses the same transaction pattern as deleteRecentFile; an id with no row updates nothing.
     */
    public void updateLastPage(int lastPage, long id) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_last_page_view", Integer.valueOf(lastPage));
        ((SQLiteDatabase) this.second).beginTransaction();
        try {
            ((SQLiteDatabase) this.second).update("Files", contentValues, DebugLogger.withPrefix(id, "_id = "), null);
            ((SQLiteDatabase) this.second).setTransactionSuccessful();
        } finally {
            ((SQLiteDatabase) this.second).endTransaction();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
