/*
 * Builds and fills Room insert statements for four entities, chosen by kind: 0 is FavModel, 1 is
 * SignatureModelWord in word_table, 2 is DocumentEntity in documents, and any other value is Page
 * in pages. createQuery gives the SQL for the kind, and bind fills its placeholders from the
 * object. Both switches must therefore agree, and each bind index must match the column order in
 * the query. The object passed to bind must be the type its kind expects, or the cast throws.
 * Room's EntityInsertAdapter calls these two methods when callers such as the save actions run
 * insertAndReturnId.
 */
package app.database.schema;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import app.data.repo.DocumentDao;
import app.data.repo.DocumentEntity;
import app.data.repo.Page;

public final class InsertStatementBinder extends EntityInsertAdapter {
    /** Selects the entity and table this binder writes. */
    public final int kind;

    public InsertStatementBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                FavModel favModel = (FavModel) obj;
                // Index 1 is the id, which the query wraps in nullif(?, 0). An unset id of 0 is
                // then inserted as NULL, so SQLite assigns the key when the column is an integer
                // primary key.
                statement.bindLong(1, favModel.id);
                String slugName = favModel.slugName;
                if (slugName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, slugName);
                }
                statement.bindLong(3, favModel.isFav ? 1L : 0L);
                break;
            case 1:
                SignatureModelWord signatureModelWord = (SignatureModelWord) obj;
                // Unlike the other kinds, the word_table query has no nullif, so the id is
                // inserted as given, 0 included, and a conflict on a unique column aborts the
                // insert.
                statement.bindLong(1, signatureModelWord.id);
                String signatureText = signatureModelWord.signatureText;
                if (signatureText == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, signatureText);
                }
                // Colour, typeface, size, background colour and style go to indexes 3 to 7 as
                // integers, in the same order as the column list.
                statement.bindLong(3, signatureModelWord.signatureColor);
                statement.bindLong(4, signatureModelWord.signatureTypeface);
                statement.bindLong(5, signatureModelWord.signatureSize);
                statement.bindLong(6, signatureModelWord.backgroundColor);
                statement.bindLong(7, signatureModelWord.fontStyle);
                String fontName = signatureModelWord.fontName;
                if (fontName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, fontName);
                }
                String signaturePath = signatureModelWord.signaturePath;
                if (signaturePath == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, signaturePath);
                }
                String signType = signatureModelWord.signType;
                if (signType == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, signType);
                }
                // The UUID is the last column; a null uuid is stored as NULL.
                String uuid = signatureModelWord.uuid;
                if (uuid == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, uuid);
                }
                break;
            case 2:
                DocumentEntity documentEntity = (DocumentEntity) obj;
                statement.bindLong(1, documentEntity.documentId);
                String documentName = documentEntity.documentName;
                if (documentName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, documentName);
                }
                String defaultImageUri = documentEntity.defaultImageUri;
                if (defaultImageUri == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, defaultImageUri);
                }
                // The document type enum is stored as the string that DocumentDao.enumToString
                // returns for it.
                statement.bindText(4, DocumentDao.enumToString(documentEntity.documentType));
                break;
            default:
                Page page = (Page) obj;
                statement.bindLong(1, page.pageId);
                String originalImageUri = page.originalImageUri;
                if (originalImageUri == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, originalImageUri);
                }
                String croppedImageUri = page.croppedImageUri;
                if (croppedImageUri == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, croppedImageUri);
                }
                String filteredImageUri = page.filteredImageUri;
                if (filteredImageUri == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, filteredImageUri);
                }
                statement.bindLong(5, page.documentId);
                // pageNumber goes to the sixth and last placeholder, after documentId, matching
                // the pages column list.
                statement.bindLong(6, page.pageNumber);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR ABORT makes a constraint conflict fail the insert and roll back that
                // statement, leaving the existing row in place.
                return "INSERT OR ABORT INTO `FavModel` (`id`,`SlugName`,`isFav`) VALUES (nullif(?, 0),?,?)";
            case 1:
                return "INSERT OR ABORT INTO `word_table` (`id`,`signaturetext`,`color`,`typeface`,`fontsize`,`backgroundcolor`,`fontstyle`,`fontname`,`signature_path`,`sign_type`,`UUID`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // Documents and pages use OR REPLACE, so a row with the same key is deleted and
                // the new one written in its place.
                return "INSERT OR REPLACE INTO `documents` (`documentId`,`documentName`,`defaultImageUri`,`document_type`) VALUES (nullif(?, 0),?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `pages` (`pageId`,`originalImageUri`,`croppedImageUri`,`filteredImageUri`,`documentId`,`pageNumber`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }

    /**
     * Sets kind 2, the documents insert; the DocumentDao argument is not stored.
     */
    public InsertStatementBinder(DocumentDao documentDao) {
        this.kind = 2;
    }
}
