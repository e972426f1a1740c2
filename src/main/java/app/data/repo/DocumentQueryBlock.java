package app.data.repo;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The one-id queries on the scanned-document tables, picked by kind: 1 the document with this id
 * (DocumentEntity or null), 2 deletes that document, 3 the pages of that document, 4 deletes them,
 * 5 the page with this id (Page or null).
 */
public final class DocumentQueryBlock implements Function1<SQLiteConnection, Object> {
    public final int id;
    public final int kind;
    public final DocumentDao dao;

    public DocumentQueryBlock(int id, int kind) {
        this.id = id;
        this.kind = kind;
        this.dao = null;
    }

    public DocumentQueryBlock(DocumentDao dao, int documentId) {
        this.id = documentId;
        this.kind = 1;
        this.dao = dao;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        switch (kind) {
            case 1:
                return readDocument(connection);
            case 2:
                return execute(connection, "DELETE FROM documents WHERE documentId = ?");
            case 3:
                return readPages(connection, "SELECT * FROM pages WHERE documentId = ?", false);
            case 4:
                return execute(connection, "DELETE FROM pages WHERE documentId = ?");
            default:
                return readPages(connection, "SELECT * FROM pages WHERE pageId = ?", true);
        }
    }

    private Object execute(SQLiteConnection connection, String sql) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindLong(1, id);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    private DocumentEntity readDocument(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT * FROM documents WHERE documentId = ?");
        try {
            statement.bindLong(1, id);
            if (!statement.step()) {
                return null;
            }
            return new DocumentEntity((int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "documentId")),
                    statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "documentName")),
                    statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "defaultImageUri")),
                    DocumentDao.stringToEnum(statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "document_type"))));
        } finally {
            statement.close();
        }
    }

    private Object readPages(SQLiteConnection connection, String sql, boolean single) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindLong(1, id);
            int pageId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pageId");
            int original = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "originalImageUri");
            int cropped = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "croppedImageUri");
            int filtered = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filteredImageUri");
            int documentId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "documentId");
            int pageNumber = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pageNumber");
            ArrayList<Page> pages = new ArrayList<>();
            while (statement.step()) {
                pages.add(new Page((int) statement.getLong(pageId), statement.getText(original), statement.getText(cropped),
                        statement.getText(filtered), (int) statement.getLong(documentId), (int) statement.getLong(pageNumber)));
            }
            if (single) {
                return pages.isEmpty() ? null : pages.get(0);
            }
            return pages;
        } finally {
            statement.close();
        }
    }
}
