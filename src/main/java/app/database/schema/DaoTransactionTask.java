package app.database.schema;

import androidx.room.util.DBUtil;

import app.data.DocumentHandler;

import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase_Impl;

/**
 * Runs one FavModelSaveAction through DBUtil.performBlocking against the word database, with kind choosing the
 * operation.
 */
public final class DaoTransactionTask implements Runnable {
    public final int kind;
    public final FavModel callback;
    public final DocumentHandler holder;

    public DaoTransactionTask(DocumentHandler holder, FavModel callback, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // holder.second must be a DatabaseHolder whose database is a WordRoomDatabase_Impl, or
                // these casts throw ClassCastException.
                DatabaseHolder dao = (DatabaseHolder) this.holder.second;
                DBUtil.performBlocking((WordRoomDatabase_Impl) dao.database, false, true, new FavModelSaveAction(dao, this.callback, 1));
                return;
            default:
                // Every kind other than 0 runs operation 0, whose result must be a non-null Long
                // or the cast or getClass() throws.
                DatabaseHolder insertDao = (DatabaseHolder) this.holder.second;
                ((Long) DBUtil.performBlocking((WordRoomDatabase_Impl) insertDao.database, false, true, new FavModelSaveAction(insertDao, this.callback, 0))).getClass();
        }
    }
}
