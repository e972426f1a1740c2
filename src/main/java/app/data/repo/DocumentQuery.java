package app.data.repo;

import androidx.collection.LongSparseArray;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.scanner.ui.ScanType;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Two queries of DocumentDao on an open connection: kind 0 reads one document with its pages
 * (DocumentWithPages, or null when there is no such document); kind 1 sets the scan type of one
 * document.
 */
public final class DocumentQuery implements Function1<SQLiteConnection, Object> {
    public final DocumentDao dao;
    public final int documentId;
    public final ScanType type;
    public final int kind;

    public DocumentQuery(DocumentDao dao, int documentId, int kind) {
        this.dao = dao;
        this.documentId = documentId;
        this.type = null;
        this.kind = kind;
    }

    public DocumentQuery(DocumentDao dao, ScanType type, int documentId) {
        this.dao = dao;
        this.documentId = documentId;
        this.type = type;
        this.kind = 1;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        if (kind == 1) {
            SQLiteStatement statement = connection.prepare("UPDATE documents SET document_type = ? WHERE documentId = ?");
            try {
                statement.bindText(1, DocumentDao.enumToString(type));
                statement.bindLong(2, documentId);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        }
        SQLiteStatement statement = connection.prepare("SELECT * FROM documents WHERE documentId = ?");
        try {
            statement.bindLong(1, documentId);
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "documentId");
            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "documentName");
            int imageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "defaultImageUri");
            int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "document_type");
            LongSparseArray pagesByDocId = new LongSparseArray();
            DocumentEntity document = null;
            if (statement.step()) {
                long id = statement.getLong(idColumn);
                pagesByDocId.put(id, new ArrayList<Page>());
                document = new DocumentEntity((int) id, statement.getText(nameColumn), statement.getText(imageColumn),
                        DocumentDao.stringToEnum(statement.getText(typeColumn)));
            }
            if (document == null) {
                return null;
            }
            try {
                dao.loadPagesForDocuments(connection, pagesByDocId);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return new DocumentWithPages(document, (ArrayList) pagesByDocId.get(document.documentId));
        } finally {
            statement.close();
        }
    }
}
