package app.database.signature;

import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase_Impl;

/** The all_signature_table DAO of the word database; its queries run through DaoQueryCallable(7). */
public final class SignatureDao {
    public final WordRoomDatabase_Impl database;

    public SignatureDao(WordRoomDatabase_Impl database) {
        this.database = database;
    }
}
