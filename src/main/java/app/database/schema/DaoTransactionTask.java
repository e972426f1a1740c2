package app.database.schema;

import app.data.DocumentHandler;

import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase_Impl;

/**
 * Runs one WordDaoOperation through p9.j.y against the word database, with kind choosing the
 * operation.
 */
public final class DaoTransactionTask implements Runnable {
    public final int kind;
    public final WordRecord callback;
    public final DocumentHandler holder;

    public DaoTransactionTask(DocumentHandler holder, WordRecord callback, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // holder.second must be a WordDao whose database is a WordRoomDatabase_Impl, or
                // these casts throw ClassCastException.
                WordDao dao = (WordDao) this.holder.second;
                p9.j.y((WordRoomDatabase_Impl) dao.database, false, true, new WordDaoOperation(dao, this.callback, 1));
                return;
            default:
                // Every kind other than 0 runs operation 0, whose result must be a non-null Long
                // or the cast or getClass() throws.
                WordDao insertDao = (WordDao) this.holder.second;
                ((Long) p9.j.y((WordRoomDatabase_Impl) insertDao.database, false, true, new WordDaoOperation(insertDao, this.callback, 0))).getClass();
        }
    }
}
