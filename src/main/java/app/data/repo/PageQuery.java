/*
 * A Room query block that loads the one page matching both a page id and a document id. Invoked
 * with a connection, it prepares the statement, binds both ids and maps the first result row into
 * a Page. It returns that Page, or null when nothing matches.
 */
package app.data.repo;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class PageQuery implements Function1 {
    public final int $pageId;
    public final int $documentId;

    public PageQuery(int $pageId, int $documentId) {
        this.$pageId = $pageId;
        this.$documentId = $documentId;
    }

    @Override
    public final Object invoke(Object connection) {
        Page pageQuery;

        int $pageId = this.$pageId;
        int $documentId = this.$documentId;

        final String _sql = "SELECT * FROM pages WHERE pageId = ? AND documentId = ?";
        // The statement is closed in the finally block even when binding or reading throws.
        final SQLiteStatement _stmt = ((SQLiteConnection) connection).prepare(_sql);
        try {
            // SQLite parameters are 1-based: index 1 fills pageId = ? and index 2 fills documentId
            // = ?.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, (long) $pageId);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, (long) $documentId);
            // Columns are looked up by name, so the order in which SELECT * returns them does not
            // matter.
            final int _columnIndexOfPageId = SQLiteStatementUtil.getColumnIndex(_stmt, "pageId");
            final int _columnIndexOfOriginalImageUri = SQLiteStatementUtil.getColumnIndex(_stmt, "originalImageUri");
            final int _columnIndexOfCroppedImageUri = SQLiteStatementUtil.getColumnIndex(_stmt, "croppedImageUri");
            final int _columnIndexOfFilteredImageUri = SQLiteStatementUtil.getColumnIndex(_stmt, "filteredImageUri");
            final int _columnIndexOfDocumentId = SQLiteStatementUtil.getColumnIndex(_stmt, "documentId");
            final int _columnIndexOfPageNumber = SQLiteStatementUtil.getColumnIndex(_stmt, "pageNumber");
            // step returns false when no row matched. Only the first row is read, even if several
            // match.
            if (_stmt.step()) {
                // Integer columns are read as long and narrowed to int by a cast.
                final int _tmpPageId = (int) (_stmt.getLong(_columnIndexOfPageId));
                final String _tmpOriginalImageUri;
                // A NULL text column is kept as null instead of being read as text.
                if (_stmt.isNull(_columnIndexOfOriginalImageUri)) {
                    _tmpOriginalImageUri = null;
                } else {
                    _tmpOriginalImageUri = _stmt.getText(_columnIndexOfOriginalImageUri);
                }
                final String _tmpCroppedImageUri;
                if (_stmt.isNull(_columnIndexOfCroppedImageUri)) {
                    _tmpCroppedImageUri = null;
                } else {
                    _tmpCroppedImageUri = _stmt.getText(_columnIndexOfCroppedImageUri);
                }
                final String _tmpFilteredImageUri;
                if (_stmt.isNull(_columnIndexOfFilteredImageUri)) {
                    _tmpFilteredImageUri = null;
                } else {
                    _tmpFilteredImageUri = _stmt.getText(_columnIndexOfFilteredImageUri);
                }
                final int _tmpDocumentId = (int) (_stmt.getLong(_columnIndexOfDocumentId));
                final int _tmpPageNumber = (int) (_stmt.getLong(_columnIndexOfPageNumber));
                pageQuery = new Page(_tmpPageId,_tmpOriginalImageUri,_tmpCroppedImageUri,_tmpFilteredImageUri,_tmpDocumentId,_tmpPageNumber);
            } else {
                pageQuery = null;
            }
        } finally {
            _stmt.close();
        }
        return pageQuery;
    }
}
