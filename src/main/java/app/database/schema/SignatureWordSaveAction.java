/*
 * Runs a SignatureModelWord write on the connection given to invoke. Action 0 inserts with the
 * holder's second element and returns the row id; any other action updates with its third element
 * and returns null.
 */
package app.database.schema;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class SignatureWordSaveAction implements Function1 {
    /** 0 inserts the model, any other value updates it. */
    public final int actionId;
    public final TaggedHolder holder;
    public final SignatureModelWord signatureModelWord;

    public SignatureWordSaveAction(TaggedHolder holder, SignatureModelWord signatureModelWord, int actionId) {
        this.actionId = actionId;
        this.holder = holder;
        this.signatureModelWord = signatureModelWord;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.actionId) {
            case 0:
                return ((InsertStatementBinder) this.holder.second).insertAndReturnId(connection, this.signatureModelWord);
            // The update finds its row by uuid, so the model must carry the uuid it was inserted
            // with.
            default:
                ((UpdateStatementBinder) this.holder.third).handle(connection, this.signatureModelWord);
                return null;
        }
    }
}
