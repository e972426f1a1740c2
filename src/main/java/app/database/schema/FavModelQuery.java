/*
 * A single Function1 does one of three jobs, chosen by actionId. Action 0 looks up the FavModel
 * row whose SlugName equals value on the connection passed in. Action 1 deletes the word_table
 * rows whose UUID equals value. Any other id treats the argument as a string and merges it with
 * value. Each database branch prepares its own statement and closes it in a finally block, so the
 * statement is released even if binding or stepping throws.
 */
package app.database.schema;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class FavModelQuery implements Function1 {
    /** Selects the operation performed by {@link #invoke(Object)}. */
    public final int actionId;
    public final String value;

    public FavModelQuery(String value, int actionId) {
        this.actionId = actionId;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = this.value;
        switch (this.actionId) {
            case 0: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("Select * from FavModel where SlugName=?");
                FavModel favModel;
                try {
                    // A null value binds SQL NULL, and "SlugName = NULL" matches no row, so the
                    // lookup then returns null.
                    if (text == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, text);
                    }
                    // Column positions are looked up by name, and a missing column throws, so the
                    // reads below don't depend on the column order of SELECT *.
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int slugNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "SlugName");
                    int isFavIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFav");
                    // Only the first matching row is read; any further matches are ignored, and no
                    // match gives null.
                    if (statement.step()) {
                        favModel = new FavModel();
                        favModel.id = (int) statement.getLong(idIndex);
                        favModel.slugName = statement.isNull(slugNameIndex) ? null : statement.getText(slugNameIndex);
                        // isFav is stored as an integer, so any nonzero value reads as true.
                        favModel.isFav = ((int) statement.getLong(isFavIndex)) != 0;
                    } else {
                        favModel = null;
                    }
                } finally {
                    statement.close();
                }
                return favModel;
            }
            case 1: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("Delete from word_table where UUID=? ");
                try {
                    if (text == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, text);
                    }
                    // A single step runs the delete; the branch returns null whatever it removed.
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            default: {
                String it = (String) obj;
                // A blank input keeps the longer of the two strings; otherwise both are combined.
                if (StringsKt.isBlank(it)) {
                    // For example, a blank "  " with value "abc" returns "abc", while a non-blank
                    // "x" gives "abcx".
                    if (it.length() < text.length()) {
                        return text;
                    }
                } else {
                    it = text + it;
                }
                return it;
            }
        }
    }
}
