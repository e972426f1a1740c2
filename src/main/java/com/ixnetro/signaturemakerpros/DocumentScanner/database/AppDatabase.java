/*
 * Declares the Room database that hands out the page and document data-access objects.
 */
package com.ixnetro.signaturemakerpros.DocumentScanner.database;

import androidx.room.RoomDatabase;

import app.data.repo.DocumentDao;
import app.data.repo.PageDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract PageDao getPageDao();

    public abstract DocumentDao getDocumentDao();
}
