package com.ixnetro.signaturemakerpros.Database_Signature;

import E1.A_2;
import E1.c_2;
import E1.x_2;

import app.database.schema.ColorPickerDialog;
import app.database.schema.DatabaseHolder;
import app.database.schema.TaggedHolder;
import app.database.schema.SignatureMigration;

import app.editor.listeners.EditorListener;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class WordRoomDatabase extends A_2 {
    /**
     * Shared pool of four threads for database writes, kept off the calling thread.
     */
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(4);

    public static final SignatureMigration MIGRATION_3_4 = new SignatureMigration(3, 4, 0);

    public static final SignatureMigration MIGRATION_4_5 = new SignatureMigration(4, 5, 1);

    public static volatile WordRoomDatabase INSTANCE;

    /**
     * Double-checked locking on the volatile INSTANCE gives one database per process even when
     * several threads call this at once.
     */
    public static WordRoomDatabase getInstance(final Context context) {
        if (INSTANCE == null) {
            synchronized (WordRoomDatabase.class) {
                if (INSTANCE == null) {
                    // Configure the builder and register the schema migrations.
                    x_2 builder = c_2.c(context.getApplicationContext(), WordRoomDatabase.class, "word_database_sig");
                    builder.p_3 = false;
                    builder.q = true;
                    // Both migrations are registered, so a store at version 3 or 4 is stepped up
                    // through 4 to 5 in order.
                    builder.a(MIGRATION_3_4);
                    builder.a(MIGRATION_4_5);
                    builder.i = true;
                    INSTANCE = (WordRoomDatabase) builder.b();
                }
            }
        }
        return INSTANCE;
    }

    public abstract TaggedHolder getWordDao();

    public abstract DatabaseHolder getSignatureDao();

    public abstract EditorListener getAllDataDao();

    public abstract ColorPickerDialog getFavDao();
}
