/*
 * Concrete Room database over the documents and pages tables that builds its access objects on
 * first use. The invalidation tracker watches both tables with no shadow tables or views, and
 * opening the database is handed to RoomSchemaDelegate. No auto-migrations or auto-migration specs
 * are declared, and both DAO types are registered as needing no type converters. Each DAO getter
 * caches one instance per database in a volatile field using double-checked locking.
 */
package com.ixnetro.signaturemakerpros.DocumentScanner.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;
import kotlin.reflect.KClass;

import app.data.repo.DocumentDao;
import app.data.repo.PageDao;
import app.data.repo.PageHelper;
import app.database.schema.RoomSchemaDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so a DAO built inside the lock is seen fully constructed by threads that read it on
     * the lock-free fast path.
     */
    public volatile DocumentDao _documentDao;
    /**
     * Typed as PageHelper, which getPageDao returns as a covariant override of the PageDao getter,
     * so PageHelper must be a PageDao.
     */
    public volatile PageHelper _pageDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // Only the tables named here can have observers notified when writes change them.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "documents", "pages");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new RoomSchemaDelegate(this);
    }

    @Override
    public final List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> map) {
        // Empty list: this schema generates no auto-migrations.
        return new ArrayList();
    }

    @Override
    public final Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        return new HashSet();
    }

    @Override
    public final Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        final HashMap _typeConvertersMap = new HashMap();
        // Each DAO maps to an empty list, meaning it requires no type converters.
        _typeConvertersMap.put(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DocumentDao.class), Collections.EMPTY_LIST);
        _typeConvertersMap.put(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PageDao.class), Collections.EMPTY_LIST);
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables() {
        // pages refers to documents, so foreign keys are honoured while both are emptied.
        performClear(true, "documents", "pages");
    }

    @Override
    public final DocumentDao getDocumentDao() {
        // Fast path returns the built DAO without locking; the second null check inside the lock
        // stops two racing threads from each creating one.
        if (this._documentDao != null) {
            return this._documentDao;
        }
        synchronized (this) {
            if (this._documentDao == null) {
                this._documentDao = new DocumentDao(this);
            }
            return this._documentDao;
        }
    }

    @Override
    public final PageHelper getPageDao() {
        // Same double-checked pattern as getDocumentDao, guarded by the same monitor on this
        // database.
        if (this._pageDao != null) {
            return this._pageDao;
        }
        synchronized (this) {
            if (this._pageDao == null) {
                this._pageDao = new PageHelper(this);
            }
            return this._pageDao;
        }
    }

    /** Called by the open delegate when the database opens. */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
