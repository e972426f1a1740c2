package app.database.schema;

import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase_Impl;

/**
 * The FavModel DAO of the word database: its database and the FavModel insert and update binders
 * that FavModelSaveAction runs.
 */
public final class DatabaseHolder {
    public final WordRoomDatabase_Impl database;
    public final InsertStatementBinder insertBinder = new InsertStatementBinder(0);
    public final UpdateStatementBinder updateBinder = new UpdateStatementBinder(0);

    public DatabaseHolder(WordRoomDatabase_Impl database) {
        this.database = database;
    }
}
