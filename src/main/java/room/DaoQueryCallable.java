package room;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.data.repo.DocumentDao;
import app.data.repo.DocumentEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** A scanner-database read run through Room's DBUtil. Kind 8: every scanned document (the gallery's documents tab). */
public final class DaoQueryCallable implements Function1<SQLiteConnection, Object> {
    public final DocumentDao dao;
    public final int kind;

    public DaoQueryCallable(DocumentDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT * FROM documents");
        try {
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "documentId");
            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "documentName");
            int imageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "defaultImageUri");
            int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "document_type");
            List<DocumentEntity> documents = new ArrayList<>();
            while (statement.step()) {
                documents.add(new DocumentEntity((int) statement.getLong(idColumn), statement.getText(nameColumn),
                        statement.getText(imageColumn), DocumentDao.stringToEnum(statement.getText(typeColumn))));
            }
            return documents;
        } finally {
            statement.close();
        }
    }
}
