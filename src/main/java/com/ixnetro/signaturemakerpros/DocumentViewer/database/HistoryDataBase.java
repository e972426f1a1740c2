package com.ixnetro.signaturemakerpros.DocumentViewer.database;

import androidx.room.RoomDatabase;

/** The viewer's history database (history_table: opened document paths and dates), schema version 1. */
public abstract class HistoryDataBase extends RoomDatabase {
}
