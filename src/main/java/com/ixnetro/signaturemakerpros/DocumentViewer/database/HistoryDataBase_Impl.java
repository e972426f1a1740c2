package com.ixnetro.signaturemakerpros.DocumentViewer.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import app.database.schema.RoomSchemaDelegate;

/** Room's implementation of HistoryDataBase; its schema is RoomSchemaDelegate index 2. */
public final class HistoryDataBase_Impl extends HistoryDataBase {
    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new RoomSchemaDelegate(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "history_table");
    }

    @Override
    public void clearAllTables() {
        performClear(false, "history_table");
    }

    /** Lets the shared open delegate start the invalidation tracker on the opened connection. */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
