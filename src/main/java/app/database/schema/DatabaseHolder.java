package app.database.schema;

import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase_Impl;

/**
 * The FavModel DAO of the word database: its database and the FavModel insert and update binders
 * that FavModelSaveAction runs.
 */
public final class DatabaseHolder {
    public final WordRoomDatabase_Impl database;
    public final InsertStatementBinder insertBinder = new InsertStatementBinder(0);
    public final UpdateStatementBinder updateBinder = new UpdateStatementBinder(0);

    /** Text-comment role: the annotation toolbar, the TextOffset of the tap and the marker view. */
    public Object toolbar;
    public Object offset;
    public Object imageView;
    /** Brush role: the last stroke point drawn and the holder of its renderer. */
    public Object lastPoint;
    public Object initialPoint;
    public Object renderer;

    public DatabaseHolder(WordRoomDatabase_Impl database) {
        this.database = database;
    }

    /** Holds a text comment being typed: where it goes and what to remove afterwards. */
    public DatabaseHolder(Object toolbar, Object offset, Object imageView) {
        this.database = null;
        this.toolbar = toolbar;
        this.offset = offset;
        this.imageView = imageView;
    }
}
