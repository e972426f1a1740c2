/*
 * Runs an action chosen by kind on three untyped arguments. Only kind 10 does work: it opens a
 * Room database at a file path, reads every row from an existing database's DAO and passes them
 * with the new DAO to DispatchLambda through a blocking call on the new database.
 */
package app;

import androidx.room.Room;
import androidx.room.util.DBUtil;
import android.content.Context;

import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase_Impl;

import app.database.schema.DispatchLambda;
import app.database.schema.TaggedHolder;

import java.io.File;
import java.util.List;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments are not checked here; for kind 10 they must be a Context, a File and a
     * WordRoomDatabase, or run throws ClassCastException.
     */
    public DispatchRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        // The kind chosen at construction selects which action runs.
        switch (kind) {
            case 10: {
                Context context = (Context) first;
                File file = (File) second;
                WordRoomDatabase oldDatabase = (WordRoomDatabase) third;
                WordRoomDatabase newDatabase = Room
                        .databaseBuilder(context, WordRoomDatabase.class, file.getAbsolutePath())
                        .build();

                // The finally closes the new database even when the read or blocking call throws;
                // the old database is left open.
                try {
                    List signatures = oldDatabase.getWordDao().queryAll();
                    TaggedHolder signDao = newDatabase.getWordDao();
                    List savedList = (List) DBUtil.performBlocking(
                            (WordRoomDatabase_Impl) signDao.first, false, true, new DispatchLambda(0, signDao, signatures));
                    signatures.size();
                } finally {
                    newDatabase.close();
                }
                break;
            }
        }
    }
}
