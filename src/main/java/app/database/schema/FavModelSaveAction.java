/*
 * Runs a FavModel write on the connection passed to invoke. Action 0 inserts through the holder's
 * insert binder and returns the new row id; any other action updates through its update binder and
 * returns null.
 */
package app.database.schema;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class FavModelSaveAction implements Function1 {
    /** 0 inserts the model, any other value updates it. */
    public final int actionId;
    public final DatabaseHolder holder;
    public final FavModel favModel;

    public FavModelSaveAction(DatabaseHolder holder, FavModel favModel, int actionId) {
        this.actionId = actionId;
        this.holder = holder;
        this.favModel = favModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.actionId) {
            case 0:
                // The holder fields are cast, so they must hold binders of these types or a
                // ClassCastException is thrown.
                return ((InsertStatementBinder) this.holder.insertBinder).insertAndReturnId(connection, this.favModel);
            default:
                ((UpdateStatementBinder) this.holder.updateBinder).handle(connection, this.favModel);
                return null;
        }
    }
}
