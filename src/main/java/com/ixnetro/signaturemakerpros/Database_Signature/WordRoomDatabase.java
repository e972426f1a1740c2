/*
 * Provides one shared Room database named word_database_sig, created on the first request with
 * double-checked locking on the volatile INSTANCE. The builder gets the application context, the
 * 3-to-4 and 4-to-5 migrations, destructive fallback and permission for main-thread queries. The
 * four abstract getters are the DAOs that WordRoomDatabase_Impl supplies.
 */
package com.ixnetro.signaturemakerpros.Database_Signature;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.database.schema.AllDataDao;
import app.database.schema.DatabaseHolder;
import app.database.schema.TaggedHolder;
import app.database.schema.SignatureMigration;

import app.database.signature.SignatureDao;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class WordRoomDatabase extends RoomDatabase {
    /**
     * A fixed pool of four threads, shared for running database writes away from the calling
     * thread.
     */
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(4);

    public static final SignatureMigration MIGRATION_3_4 = new SignatureMigration(3, 4, 0);

    public static final SignatureMigration MIGRATION_4_5 = new SignatureMigration(4, 5, 1);

    public static volatile WordRoomDatabase INSTANCE;

    public static WordRoomDatabase getInstance(final Context context) {
        if (INSTANCE == null) {
            synchronized (WordRoomDatabase.class) {
                if (INSTANCE == null) {
                    // Configure the builder and register the schema migrations.
                    RoomDatabase.Builder<WordRoomDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), WordRoomDatabase.class, "word_database_sig");
                    // If no registered migration covers a version change, Room drops and recreates
                    // the tables, and their data is lost.
                    builder.fallbackToDestructiveMigration();
                    builder.addMigrations(MIGRATION_3_4);
                    builder.addMigrations(MIGRATION_4_5);
                    // Queries may run on the main thread without Room throwing.
                    builder.allowMainThreadQueries();
                    INSTANCE = builder.build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract TaggedHolder getWordDao();

    public abstract SignatureDao getSignatureDao();

    public abstract AllDataDao getAllDataDao();

    public abstract DatabaseHolder getFavDao();
}
