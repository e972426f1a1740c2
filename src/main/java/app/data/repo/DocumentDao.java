/*
 * Provides the Room queries for scanned documents and their pages, plus static helpers for
 * ScanType names and the stored consent flag. Reads run through Room's DBUtil on the database held
 * in target: they block the caller, suspend on a Continuation, or come back as LiveData that is
 * re-queried when the pages or documents tables change. Inserts go through the
 * InsertStatementBinder held in helper. loadPagesForDocuments fills a caller-built map of document
 * id to page lists, splitting large key sets into batches.
 */
package app.data.repo;

import android.content.Intent;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.ixnetro.signaturemakerpros.Activities.SplashActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.database.AppDatabase_Impl;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.home.HomeFragment;

import app.database.schema.InsertStatementBinder;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import app.scanner.ui.ScanType;


/**
 * Each instance plays one role, picked by the constructor, and the meaning of target and helper
 * depends on that role: kind 0 is the Room DAO of the scanned documents (target the database,
 * helper the insert adapter). The library internals once merged here are in DocumentDaoLibraryCopies.
 */
public class DocumentDao implements ScannedDocumentDao
{
    public static DocumentDao instance;
    // selects the behaviour of the methods that switch on it
    public final int kind;
    public Object target;
    public Object helper;

    public DocumentDao(int kind) {
        this.kind = kind;
    }

    /**
     * This is the inverse of stringToEnum, and each listed constant maps to exactly its own name.
     * For example, PASSPORT gives "PASSPORT", and reading that back gives PASSPORT again.
     */
    public static String enumToString(ScanType type) {
        switch (type) {
            case BOOK:
                return "BOOK";
            case SINGLE:
                return "SINGLE";
            case BATCH:
                return "BATCH";
            case ID_CARD_ONE_SIDED:
                return "ID_CARD_ONE_SIDED";
            case ID_CARD_TWO_SIDED:
                return "ID_CARD_TWO_SIDED";
            case PASSPORT:
                return "PASSPORT";
            case TEXT:
                return "TEXT";
            case QRCODE:
                return "QRCODE";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type.toString());
        }
    }

    /**
     * Matching is exact and case-sensitive, so "book" or an empty string throws
     * IllegalArgumentException rather than returning null. A null argument fails in the string
     * switch with a NullPointerException.
     */
    public static ScanType stringToEnum(String str) {
        ScanType scanType;
        switch (str) {
            case "BOOK":
                scanType = ScanType.BOOK;
                break;
            case "SINGLE":
                scanType = ScanType.SINGLE;
                break;
            case "BATCH":
                scanType = ScanType.BATCH;
                break;
            case "ID_CARD_ONE_SIDED":
                scanType = ScanType.ID_CARD_ONE_SIDED;
                break;
            case "ID_CARD_TWO_SIDED":
                scanType = ScanType.ID_CARD_TWO_SIDED;
                break;
            case "PASSPORT":
                scanType = ScanType.PASSPORT;
                break;
            case "TEXT":
                scanType = ScanType.TEXT;
                break;
            case "QRCODE":
                scanType = ScanType.QRCODE;
                break;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
        return scanType;
    }

    public static boolean isConsentGiven(SplashActivity splashActivity) {
        // Reads the IAB TCF purpose-consents string from the app's default preferences file, named
        // as the package name plus "_preferences" and opened in private mode. A missing key yields
        // the empty default.
        String string = splashActivity.getSharedPreferences(splashActivity.getPackageName() + "_preferences", 0).getString("IABTCF_PurposeConsents", "");
        // Only the first character is checked: "" gives true, "1011" gives true and "0111" gives
        // false.
        return string.isEmpty() || string.charAt(0) == '1';
    }
    private final void ignoreError(Throwable th) {
    }

    /**
     * Appends to the lists already stored as values in pagesByDocId each page row whose documentId
     * matches a key. Every value must be an ArrayList of Page, and documents without pages keep
     * their list unchanged.
     */
    public void loadPagesForDocuments(SQLiteConnection _connection, LongSparseArray pagesByDocId) throws Exception {
        if (pagesByDocId.size() == 0) {
            return;
        }
        // Batches stay within SQLite's default limit of 999 bound parameters, so 2500 keys give
        // recursive calls with 999, 999 and 502. The batch map holds the same list objects, so
        // rows still land in the caller's lists.
        if (pagesByDocId.size() > 999) {
            // processes the keys in batches of 999
            LongSparseArray _tmpInnerMap = new LongSparseArray(999);
            int _containerIndex = 0;
            final int _tmpIndex = pagesByDocId.size();
            int _mapIndex = 0;
            while (_mapIndex < _tmpIndex) {
                _tmpInnerMap.put(pagesByDocId.keyAt(_mapIndex), pagesByDocId.valueAt(_mapIndex));
                _mapIndex++;
                _containerIndex++;
                if (_containerIndex == 999) {
                    loadPagesForDocuments(_connection, _tmpInnerMap);
                    _tmpInnerMap.clear();
                    _containerIndex = 0;
                }
            }
            // Sends the final partial batch. It is skipped when the size is an exact multiple of
            // 999, because the loop has already sent the last full batch.
            if (_containerIndex > 0) {
                loadPagesForDocuments(_connection, _tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder("SELECT `pageId`,`originalImageUri`,`croppedImageUri`,`filteredImageUri`,`documentId`,`pageNumber` FROM `pages` WHERE `documentId` IN (");
        int _inputSize = pagesByDocId.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        int _argIndex = 1;
        for (int _mapIndex = 0; _mapIndex < pagesByDocId.size(); _mapIndex++) {
            _stmt.bindLong(_argIndex, pagesByDocId.keyAt(_mapIndex));
            _argIndex++;
        }
        try {
            final int _itemDocumentId = SQLiteStatementUtil.getColumnIndex(_stmt, "documentId");
            // Without a documentId column no row can be matched to a list. Returning here still
            // closes the statement in the finally block.
            if (_itemDocumentId == -1) {
                return;
            }
            while (_stmt.step()) {
                final ArrayList<Page> _tmpRelation = (ArrayList) pagesByDocId.get(_stmt.getLong(_itemDocumentId));
                if (_tmpRelation != null) {
                    // Columns are read by position in SELECT order, and each of the three URI
                    // columns stays null when its stored value is NULL. The ids and the page
                    // number are narrowed to int.
                    final Page _item_1 = new Page((int) _stmt.getLong(0), _stmt.isNull(1) ? null : _stmt.getText(1), _stmt.isNull(2) ? null : _stmt.getText(2), _stmt.isNull(3) ? null : _stmt.getText(3), (int) _stmt.getLong(4), (int) _stmt.getLong(5));
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _stmt.close();
        }
    }

    /**
     * Starts the Intent held in helper from the HomeFragment held in target, whatever the flag. An
     * instance not built with those two objects fails the casts with ClassCastException.
     */
    public void onConfirm(boolean confirmed) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        homeFragment.startActivity((Intent) this.helper);
    }

    public LiveData observePages(int documentId) {
        // The LiveData re-runs the query inside a transaction whenever the pages or documents
        // table changes, and delivers the result to active observers.
        return ((AppDatabase_Impl) target).getInvalidationTracker().createLiveData(new String[]{"pages", "documents"},
                true, new DocumentQuery(this, documentId, 0));
    }

    public Integer countDocumentPages(int documentId) {
        // Runs read-only without a transaction and blocks the calling thread until the count is
        // returned.
        return (Integer) DBUtil.performBlocking((AppDatabase_Impl)target, true, false, new DocumentIdQuery(documentId, 1));
    }

    public Object findPagesByType(int id, ScanType type, Continuation callback) {
        // Runs writable, inside a transaction. As a suspending call it returns either the result
        // or the coroutine suspension marker; in the second case the result arrives through
        // callback.
        return DBUtil.performSuspending((AppDatabase_Impl)target, false, true, new DocumentQuery(this, type, id), callback);
    }
    /** The document with this id, or null. */
    public Object getDocument(int documentId, Continuation continuation) {
        return DBUtil.performSuspending((AppDatabase_Impl) target, true, false, new DocumentQueryBlock(this, documentId), continuation);
    }

    /** Inserts the document (a documentId of 0 takes the next id) and returns its row id. */
    public long insert(DocumentEntity document) {
        // helper must be the InsertStatementBinder created by the database constructor. The write
        // runs in a transaction and blocks the caller.
        return (Long) DBUtil.performBlocking((AppDatabase_Impl) target, false, true, connection -> ((InsertStatementBinder) helper).insertAndReturnId(connection, document));
    }
    public DocumentDao(int kind, Object targetValue, Object helperValue) {
        this.kind = kind;
        this.target = targetValue;
        this.helper = helperValue;
    }
    public DocumentDao(int kind, Object helperValue, Object targetValue, boolean swapped) {
        this.kind = kind;
        this.helper = helperValue;
        this.target = targetValue;
    }

    /**
     * Sets up the kind 0 role used by the queries above: target is the database and helper a new
     * InsertStatementBinder built with this instance.
     */
    public DocumentDao(AppDatabase_Impl appDatabase) {
        this.kind = 0;
        this.target = appDatabase;
        this.helper = new InsertStatementBinder(this);
    }
}
