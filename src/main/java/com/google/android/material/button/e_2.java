package com.google.android.material.button;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.files.ModelFile;

import database.DatabaseHelper;

/**
 * App callbacks of several screens merged in one class (the name is the shrinker's, not Material's);
 * {@code kind} picks the role.
 * Kind 9: the recent-files writer of the folder browser: {@code b} is the open document.db, {@code f} records a file.
 */
public final class e_2 {
    public final int kind;
    public Object b;

    public e_2(int kind, boolean unused) {
        this.kind = kind;
    }

    /** Records file as opened now; a file already recorded (same path) is updated. */
    public final long f(ModelFile file) {
        SQLiteDatabase db = (SQLiteDatabase) b;
        ContentValues values = new ContentValues();
        values.put("title", file.title);
        values.put("display_name", file.displayName);
        values.put("path", file.path);
        values.put("extension", file.extension);
        values.put("size", file.size);
        values.put("date_added", file.dateAdded);
        values.put("opened_at", System.currentTimeMillis());
        return db.insertWithOnConflict(DatabaseHelper.TABLE_RECENT, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
