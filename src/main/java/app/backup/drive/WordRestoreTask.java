package app.backup.drive;

import androidx.room.util.DBUtil;

import app.database.schema.DispatchLambda;
import app.database.schema.SignatureModelWord;
import app.database.schema.TaggedHolder;

import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's word-restore step (kind 7) that DownloadDatabase hands to the live database's transaction: the
 * signatures of the Drive backup that the device does not hold (by UUID, the word table's key) are added to the live
 * database; the ones it holds stay as they are.
 */
public final class WordRestoreTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public WordRestoreTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7: {
                WordRoomDatabase database = (WordRoomDatabase) target;
                List<?> backupWords = (List<?>) payload;
                TaggedHolder wordDao = database.getWordDao();
                Set<String> present = new HashSet<>();
                for (Object word : wordDao.queryAll()) {
                    present.add(((SignatureModelWord) word).uuid);
                }
                List<SignatureModelWord> missing = new ArrayList<>();
                for (Object word : backupWords) {
                    if (present.add(((SignatureModelWord) word).uuid)) {
                        missing.add((SignatureModelWord) word);
                    }
                }
                DBUtil.performBlocking((WordRoomDatabase_Impl) wordDao.first, false, true,
                        new DispatchLambda(0, wordDao, missing));
                return;
            }
        }
    }
}
