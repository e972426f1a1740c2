/*
 * The concrete WordRoomDatabase that the Room runtime calls into. It supplies the open delegate,
 * an invalidation tracker over the tables word_table, all_signature_table, all_data and FavModel,
 * and empty auto-migration and type-converter metadata. Each DAO getter builds its DAO once,
 * passing this database, and returns the same instance afterwards. clearAllTables empties the same
 * four tables, and initInvalidationTracker gives RoomSchemaDelegate a way to start the tracker.
 */
package com.ixnetro.signaturemakerpros.Database_Signature;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import app.database.schema.AllDataDao;
import app.database.schema.DatabaseHolder;
import app.database.schema.TaggedHolder;
import app.database.schema.RoomSchemaDelegate;

import app.database.signature.SignatureDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WordRoomDatabase_Impl extends WordRoomDatabase {
    /** Read by RoomSchemaDelegate.onOpen; reading it loads this class first. */
    public static int initToken;

    // Each DAO is cached in a volatile field so that the unlocked first check in its getter sees a
    // fully built object.
    public volatile TaggedHolder _whichEditor;
    public volatile AllDataDao _allData;
    public volatile DatabaseHolder _favModel;
    public volatile SignatureDao _allSigList;

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        final RoomOpenDelegate _openDelegate = new RoomSchemaDelegate(this);
        return _openDelegate;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so only the four named tables are observed;
        // keep that list in step with the tables cleared in clearAllTables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "word_table","all_signature_table","all_data","FavModel");
    }

    @Override
    public final List<Migration> createAutoMigrations(
            final Map _linkedHashMap) {
        // No auto-migrations: only the migrations added in WordRoomDatabase.getInstance apply.
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // An empty set: no auto-migration spec is required.
        final Set _typeConvertersSet = new HashSet<>();
        return _typeConvertersSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO class is listed with an empty list, so none of them needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(TaggedHolder.class, Collections.emptyList());
        _typeConvertersMap.put(AllDataDao.class, Collections.emptyList());
        _typeConvertersMap.put(SignatureDao.class, Collections.emptyList());
        _typeConvertersMap.put(DatabaseHolder.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final TaggedHolder getWordDao() {
        // Double-checked locking: the fast path returns the cached DAO without locking; otherwise
        // the check is repeated under the lock on this database, so two threads never build two
        // instances. The other getters follow the same pattern.
        if (_whichEditor != null) {
            return _whichEditor;
        } else {
            synchronized(this) {
                if(_whichEditor == null) {
                    _whichEditor = new TaggedHolder(this);
                }
                return _whichEditor;
            }
        }
    }

    @Override
    public final SignatureDao getSignatureDao() {
        if (_allSigList != null) {
            return _allSigList;
        } else {
            synchronized(this) {
                if(_allSigList == null) {
                    _allSigList = new SignatureDao(this);
                }
                return _allSigList;
            }
        }
    }

    @Override
    public final AllDataDao getAllDataDao() {
        if (_allData != null) {
            return _allData;
        } else {
            synchronized(this) {
                if(_allData == null) {
                    _allData = new AllDataDao(this);
                }
                return _allData;
            }
        }
    }

    @Override
    public final DatabaseHolder getFavDao() {
        if (_favModel != null) {
            return _favModel;
        } else {
            synchronized(this) {
                if(_favModel == null) {
                    _favModel = new DatabaseHolder(this);
                }
                return _favModel;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Deletes all rows from the same four tables the invalidation tracker watches.
        performClear(false, "word_table", "all_signature_table", "all_data", "FavModel");
    }

    /** Lets the shared open delegate start the invalidation tracker on the opened connection. */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
