/*
 * Bundles several unrelated roles behind two untyped slots, host and state, whose contents depend
 * on the constructor or factory used. As a LocalFiles store, getInstance puts a column list in
 * host and a writable database in state. As a URI probe, ofUri stores a Context and a Uri for
 * hasDocument and getDisplayName. As a pages DAO, the Room constructor holds the database and an
 * insert binder, and each page method hands a block to Room's suspending runner. A method called
 * on an instance built for another role fails with a ClassCastException.
 */
package app.data.repo;


import strings.StringUtils;








import app.listener.ColorPanelFragment;



import app.db.DatabaseHelper;

import app.scanner.model.ImageItem;


import app.telemetry.CrashReporter;

import kotlin.coroutines.Continuation;



import colorpicker.ColorChangeListener;
import app.listener.ResultListener;

import androidx.documentfile.provider.DocumentFile;

import app.database.schema.InsertStatementBinder;




import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;








import com.ixnetro.signaturemakerpros.ColorTool.ColorPicker.ColorView;
import com.ixnetro.signaturemakerpros.DocumentScanner.database.AppDatabase_Impl;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.dashboard.DashboardFragment;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.home.HomeFragment;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;



import app.util.DebugLogger;



import java.util.Date;



import androidx.room.util.DBUtil;











public class PageHelper implements ColorChangeListener, ResultListener, PageDao {
    public static PageHelper instance;
    /**
     * Chooses the branch in onResult: 15 routes to the dashboard, and any other value routes to
     * the home screen.
     */
    public final int kind;
    public Object host;
    public Object state;

    public PageHelper(int kind, Object host, Object state) {
        this.kind = kind;
        this.host = host;
        this.state = state;
    }

    /**
     * Leaves host and state null; factories such as ofUri and getInstance fill them right after
     * construction.
     */
    public PageHelper(int kind, boolean unused) {
        this.kind = kind;
    }

    public static PageHelper ofUri(Context context, Uri uri) {
        PageHelper pageHelper = new PageHelper(10, false);
        pageHelper.host = context;
        pageHelper.state = uri;
        return pageHelper;
    }

    public void updateLastView(long id, Date date) {
        ContentValues contentValues = new ContentValues();
        // The date is stored as epoch milliseconds. endTransaction commits only if
        // setTransactionSuccessful was reached; otherwise it rolls the update back.
        contentValues.put("_last_view", Long.valueOf(date.getTime()));
        ((SQLiteDatabase) this.state).beginTransaction();
        try {
            ((SQLiteDatabase) this.state).update("LocalFiles", contentValues, DebugLogger.buildIdClause(id, "_id = "), null);
            ((SQLiteDatabase) this.state).setTransactionSuccessful();
        } finally {
            ((SQLiteDatabase) this.state).endTransaction();
        }
    }

    public void updatePasswordProtected(long id, boolean isProtected) {
        ContentValues contentValues = new ContentValues();
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        contentValues.put("_is_password_protected", Integer.valueOf(isProtected ? 1 : 0));
        ((SQLiteDatabase) this.state).beginTransaction();
        try {
            ((SQLiteDatabase) this.state).update("LocalFiles", contentValues, DebugLogger.buildIdClause(id, "_id = "), null);
            ((SQLiteDatabase) this.state).setTransactionSuccessful();
        } finally {
            ((SQLiteDatabase) this.state).endTransaction();
        }
    }

    /**
     * The first caller's activity opens the database. Later calls return the same instance and
     * ignore their argument.
     */
    public static PageHelper getInstance(PDFViewActivity pdfViewActivity) {
        if (instance == null) {
            PageHelper pageHelper = new PageHelper(6, false);
            // readLocalFile reads columns by position, so this order must match its indexes: 0 is
            // _id, 4 is _uri and 9 is _upload_id.
            pageHelper.host = new String[]{"_id", "_name", "_size", "_last_view", "_uri", "_last_page_view", "_is_password_protected", "_original_uri", "_last_upload_date", "_upload_id"};
            DatabaseHelper databaseHelper = new DatabaseHelper(pdfViewActivity);
            pageHelper.state = databaseHelper.getWritableDatabase();
            instance = pageHelper;
        }
        return instance;
    }

    /**
     * Fills an ImageItem from the cursor's current row by column index. An IllegalStateException
     * is sent to the crash reporter and yields null. Any other exception propagates to the caller.
     */
    public static ImageItem readLocalFile(Cursor cursor) {
        try {
            ImageItem imageItem = new ImageItem();
            imageItem.width = cursor.getInt(0);
            imageItem.name = cursor.getString(1);
            cursor.getLong(2);
            new Date(cursor.getLong(3));
            imageItem.thumbnailUri = Uri.parse(cursor.getString(4));
            imageItem.height = cursor.getInt(5);
            if (cursor.getInt(6) != 0) {
                cursor.getInt(6);
            }
            long uploadDate = cursor.getLong(8);
            if (uploadDate != 0) {
                new Date(uploadDate);
            }
            cursor.getString(9);
            return imageItem;
        } catch (IllegalStateException e) {
            CrashReporter.getInstance().recordException(e);
            return null;
        }
    }

    @Override
    public void onColorChanged(int color) {
        ((ColorPanelFragment) this.state).listener.onColorSelected(((ColorView) this.host).getSelectedColor());
    }

    @Override
    public void onResult(boolean result) {
        switch (this.kind) {
            case 15:
                ((DashboardFragment) this.host).startSignDoc((String) this.state);
                return;
            default:
                ((HomeFragment) this.host).openSignDoc2Pdf((String) this.state);
                return;
        }
    }

    public Object fetchPage(int pageId, Continuation continuation) {
        // Runs through Room's suspending helper with read-only false and in-transaction true. It
        // returns either the result or the coroutine suspension marker.
        return DBUtil.performSuspending((AppDatabase_Impl) this.host, false, true, new DocumentQueryBlock(pageId, 5), continuation);
    }

    /**
     * Returns true when querying the stored URI for its document_id column yields at least one
     * row. A null cursor or any query error is caught and reported as false, and a cursor that was
     * opened is closed either way.
     */
    public boolean hasDocument() {
        Context context = (Context) this.host;
        Uri uri = (Uri) this.state;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{"document_id"}, null, null, null);
            return cursor.getCount() > 0;
        } catch (Exception e) {
            e.toString();
            return false;
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    public ImageItem findLocalFile(String uri) {
        SQLiteDatabase database = (SQLiteDatabase) this.state;
        StringBuilder builder = new StringBuilder("SELECT ");
        String columns = "";
        // Joins the host columns with commas and cuts the final character before use. The URI is
        // quoted and escaped with sqlEscapeString.
        for (String column : (String[]) this.host) {
            columns = StringUtils.join(columns, column, ",");
        }
        String query = builder.append(columns.substring(0, columns.length() - 1)).append(" FROM LocalFiles WHERE _uri = ").append(DatabaseUtils.sqlEscapeString(uri)).toString();
        ImageItem imageItem = null;
        Cursor rawQuery = database.rawQuery(query, null);
        try {
            // With no match, moveToFirst returns false and reading the row throws. That exception
            // is swallowed here, so a missing file gives null. Only the first matching row is
            // read.
            rawQuery.moveToFirst();
            imageItem = readLocalFile(rawQuery);
        } catch (Exception unused) {
        }
        rawQuery.close();
        return imageItem;
    }

    public String getDisplayName() {
        // The display name comes from the document provider and may be null.
        return DocumentFile.fromSingleUri((Context) this.host, (Uri) this.state).getName();
    }

    public Object fetchPageById(int pageId, int documentId, Continuation continuation) {
        // Unlike fetchPage, this runs read-only and outside a transaction. PageQuery yields the
        // matching page or null.
        return DBUtil.performSuspending((AppDatabase_Impl) this.host, true, false, new PageQuery(pageId, documentId), continuation);
    }

    public Object savePage(Page page, Continuation continuation) {
        // PageWriteBlock receives this helper and the page, and the write runs inside a
        // transaction.
        return DBUtil.performSuspending((AppDatabase_Impl) this.host, false, true, new PageWriteBlock(7, this, page), continuation);
    }

    public Object insertPage(Page page, Continuation continuation) {
        // The binder held in state inserts the page on the supplied connection and returns its row
        // id.
        return DBUtil.performSuspending((AppDatabase_Impl) this.host, false, true, connection -> ((InsertStatementBinder) this.state).insertAndReturnId(connection, page), continuation);
    }

    /**
     * Same as the three-argument constructor, but state comes before host; the boolean only
     * distinguishes the signature.
     */
    public PageHelper(int kind, Object state, Object host, boolean swapped) {
        this.kind = kind;
        this.state = state;
        this.host = host;
    }

    /**
     * Builds the pages DAO role with kind 0, the Room database in host and an insert binder in
     * state for insertPage.
     */
    public PageHelper(AppDatabase_Impl appDatabase_Impl) {
        this.kind = 0;
        this.host = appDatabase_Impl;
        this.state = new InsertStatementBinder(3);
    }

}
