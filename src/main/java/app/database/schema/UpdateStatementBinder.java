/*
 * Fills Room update statements for FavModel (kind 0) or SignatureModelWord (any other kind).
 * createQuery supplies an UPDATE that sets every column and adds one extra placeholder for the
 * WHERE clause. bind fills all of them in the same order, so the two must be changed together.
 * FavModel rows are matched by id and word_table rows by UUID.
 */
package app.database.schema;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class UpdateStatementBinder extends EntityDeleteOrUpdateAdapter {
    /** Selects the entity and table this binder updates. */
    public final int kind;

    public UpdateStatementBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                FavModel favModel = (FavModel) obj;
                // Index 1 sets id to the model's own id, so for FavModel the key is rewritten with
                // the value it already has.
                statement.bindLong(1, favModel.id);
                String slugName = favModel.slugName;
                if (slugName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, slugName);
                }
                statement.bindLong(3, favModel.isFav ? 1L : 0L);
                // Index 4 feeds WHERE `id` = ?, so the row with this id is updated; if no row has
                // it, nothing changes.
                statement.bindLong(4, favModel.id);
                break;
            default:
                SignatureModelWord signatureModelWord = (SignatureModelWord) obj;
                // The whole row is rewritten, id included, so a changed id in the model moves the
                // matched row to that id.
                statement.bindLong(1, signatureModelWord.id);
                String signatureText = signatureModelWord.signatureText;
                if (signatureText == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, signatureText);
                }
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
                String uuid = signatureModelWord.uuid;
                if (uuid == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, uuid);
                }
                // The UUID is bound again for the WHERE clause.
                String whereUuid = signatureModelWord.uuid;
                // A null uuid binds NULL, and "UUID = NULL" is never true in SQL, so such a model
                // updates no row.
                if (whereUuid == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, whereUuid);
                }
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR ABORT makes a constraint conflict, such as setting an id that another row
                // already uses, fail the statement.
                return "UPDATE OR ABORT `FavModel` SET `id` = ?,`SlugName` = ?,`isFav` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `word_table` SET `id` = ?,`signaturetext` = ?,`color` = ?,`typeface` = ?,`fontsize` = ?,`backgroundcolor` = ?,`fontstyle` = ?,`fontname` = ?,`signature_path` = ?,`sign_type` = ?,`UUID` = ? WHERE `UUID` = ?";
        }
    }
}
