package com.ixnetro.signaturemakerpros.DocumentScanner.database;

import E1.A_2;

import app.data.repo.DocumentDao;
import app.data.repo.PageHelper;

/**
 * Declares the two DAO getters. The concrete subclass creates each DAO lazily, once per database.
 */
public abstract class AppDatabase extends A_2 {
    public abstract PageHelper getPageDao();

    public abstract DocumentDao getDocumentDao();
}
