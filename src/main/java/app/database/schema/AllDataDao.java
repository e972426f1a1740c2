package app.database.schema;

import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase_Impl;

/** The all_data DAO of the word database; its queries run through DaoQueryCallable(3). */
public final class AllDataDao {
    public final WordRoomDatabase_Impl database;

    public AllDataDao(WordRoomDatabase_Impl database) {
        this.database = database;
    }
}
