package app.tasks;

import androidx.room.util.DBUtil;

import app.data.DocumentHandler;
import app.database.schema.FavModelQuery;
import app.database.schema.SignatureModelWord;
import app.database.schema.SignatureWordSaveAction;
import app.database.schema.TaggedHolder;

import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase_Impl;

/**
 * A write to the word database, run on WordRoomDatabase.databaseWriteExecutor. The holder's first
 * slot is the word DAO. Kind 9 updates the row (matched by UUID) with the model; kind 10 deletes
 * the model's row.
 */
public final class WordWriteTask implements Runnable {
    public final int kind;
    public final DocumentHandler holder;
    public final SignatureModelWord word;

    public WordWriteTask(int kind, DocumentHandler holder, SignatureModelWord word) {
        this.kind = kind;
        this.holder = holder;
        this.word = word;
    }

    @Override
    public void run() {
        TaggedHolder dao = (TaggedHolder) holder.first;
        WordRoomDatabase_Impl database = (WordRoomDatabase_Impl) dao.first;
        if (kind == 9) {
            DBUtil.performBlocking(database, false, true, new SignatureWordSaveAction(dao, word, 1));
        } else {
            DBUtil.performBlocking(database, false, true, new FavModelQuery(word.uuid, 1));
        }
    }
}
