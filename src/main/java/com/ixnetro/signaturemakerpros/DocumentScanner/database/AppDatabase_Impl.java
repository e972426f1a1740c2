package com.ixnetro.signaturemakerpros.DocumentScanner.database;

import E1.C_2;
import E1.l_2;

import app.data.repo.DocumentDao;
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
    public volatile DocumentDao _documentDao;
    public volatile PageHelper _pageDao;

    @Override
    public final l_2 e() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // The trailing names are the two tables this database declares: "documents" and "pages".
        return new l_2(this, _shadowTablesMap, _viewTables, "documents", "pages");
    }

    @Override
    public final C_2 f() {
        return new RoomSchemaDelegate(this);
    }

    @Override
    public final List h(LinkedHashMap map) {
        return new ArrayList();
    }

    @Override
    public final Set l() {
        return new HashSet();
    }

    @Override
    public final Map m() {
        final HashMap _typeConvertersMap = new HashMap();
        // Both DAO classes map to the shared immutable empty list, so adding to either list
        // throws.
        _typeConvertersMap.put(DocumentDao.class, Collections.EMPTY_LIST);
        _typeConvertersMap.put(PageHelper.class, Collections.EMPTY_LIST);
        return _typeConvertersMap;
    }

    @Override
    public final DocumentDao getDocumentDao() {
        // The field is volatile, so this unlocked read sees a fully built DAO or null, never a
        // partly built one.
        if (this._documentDao != null) {
            return this._documentDao;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO since
            // the first check. This keeps it to one instance.
            if (this._documentDao == null) {
                this._documentDao = new DocumentDao(this);
            }
            return this._documentDao;
        }
    }

    @Override
    public final PageHelper getPageDao() {
        // Same double-checked pattern as getDocumentDao, with its own volatile field.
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
}
