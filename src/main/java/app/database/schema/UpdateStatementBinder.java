package app.database.schema;

/**
 * kind 0 updates FavModel by id, and any other value updates word_table by UUID.
 */
public final class UpdateStatementBinder extends E1.c_2 {
    /** Selects the entity and table this binder updates. */
    public final int kind;

    public UpdateStatementBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(N1.c_2 statement, Object obj) {
        switch (this.kind) {
            case 0:
                FavModel favModel = (FavModel) obj;
                statement.e(1, favModel.id);
                String slugName = favModel.slugName;
                if (slugName == null) {
                    statement.f(2);
                } else {
                    statement.u(2, slugName);
                }
                statement.e(3, favModel.isFav ? 1L : 0L);
                // The id is bound again for WHERE, so the row is matched by its current id and
                // that id cannot change.
                statement.e(4, favModel.id);
                break;
            default:
                // Rows are matched by uuid, and the stored id is overwritten with the model's id.
                // A null uuid matches no row, because UUID = NULL is never true.
                SignatureModelWord signatureModelWord = (SignatureModelWord) obj;
                statement.e(1, signatureModelWord.id);
                String signatureText = signatureModelWord.signatureText;
                if (signatureText == null) {
                    statement.f(2);
                } else {
                    statement.u(2, signatureText);
                }
                statement.e(3, signatureModelWord.signatureColor);
                statement.e(4, signatureModelWord.signatureTypeface);
                statement.e(5, signatureModelWord.signatureSize);
                statement.e(6, signatureModelWord.backgroundColor);
                statement.e(7, signatureModelWord.fontStyle);
                String fontName = signatureModelWord.fontName;
                if (fontName == null) {
                    statement.f(8);
                } else {
                    statement.u(8, fontName);
                }
                String signaturePath = signatureModelWord.signaturePath;
                if (signaturePath == null) {
                    statement.f(9);
                } else {
                    statement.u(9, signaturePath);
                }
                String signType = signatureModelWord.signType;
                if (signType == null) {
                    statement.f(10);
                } else {
                    statement.u(10, signType);
                }
                String uuid = signatureModelWord.uuid;
                if (uuid == null) {
                    statement.f(11);
                } else {
                    statement.u(11, uuid);
                }
                // The UUID is bound again for the WHERE clause.
                String whereUuid = signatureModelWord.uuid;
                if (whereUuid == null) {
                    statement.f(12);
                } else {
                    statement.u(12, whereUuid);
                }
                break;
        }
    }

    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                // OR ABORT fails the statement when a constraint conflict occurs.
                return "UPDATE OR ABORT `FavModel` SET `id` = ?,`SlugName` = ?,`isFav` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `word_table` SET `id` = ?,`signaturetext` = ?,`color` = ?,`typeface` = ?,`fontsize` = ?,`backgroundcolor` = ?,`fontstyle` = ?,`fontname` = ?,`signature_path` = ?,`sign_type` = ?,`UUID` = ? WHERE `UUID` = ?";
        }
    }
}
