package app.data.repo;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/** Counts the pages of one document (kind 1), the number DocumentDao.countDocumentPages gives. */
public final class DocumentIdQuery implements Function1<SQLiteConnection, Object> {
    public final int documentId;
    public final int kind;

    public DocumentIdQuery(int documentId, int kind) {
        this.documentId = documentId;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM pages WHERE documentId = ?");
        try {
            statement.bindLong(1, documentId);
            if (statement.step() && !statement.isNull(0)) {
                return (int) statement.getLong(0);
            }
            return null;
        } finally {
            statement.close();
        }
    }
}
