package app.database.query;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.database.schema.AllData;
import app.database.schema.AllSignatureModel;
import app.database.schema.FavModel;
import app.database.schema.SignatureModelWord;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The word database's list queries, run on a connection by Room (LiveData or performBlocking):
 * 3 all_data, 4 FavModel, 5 and 6 word_table, 7 all_signature_table.
 */
public final class DaoQueryCallable implements Function1<SQLiteConnection, List> {
    public final int kind;

    public DaoQueryCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public List invoke(SQLiteConnection connection) {
        switch (kind) {
            case 3:
                return readAllData(connection);
            case 4:
                return readFavModels(connection);
            case 5:
            case 6:
                return readWords(connection);
            case 7:
                return readSignatures(connection);
            default:
                throw new IllegalStateException("no query " + kind);
        }
    }

    private static String text(SQLiteStatement statement, int index) {
        return statement.isNull(index) ? null : statement.getText(index);
    }

    private static List<AllData> readAllData(SQLiteConnection connection) {
        try (SQLiteStatement statement = connection.prepare("SELECT * FROM all_data")) {
            int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int secondTableId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "second_table_id");
            int type = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            List<AllData> rows = new ArrayList<>();
            while (statement.step()) {
                AllData row = new AllData();
                row.id = (int) statement.getLong(id);
                row.secondTableId = (int) statement.getLong(secondTableId);
                row.type = (int) statement.getLong(type);
                rows.add(row);
            }
            return rows;
        }
    }

    private static List<FavModel> readFavModels(SQLiteConnection connection) {
        try (SQLiteStatement statement = connection.prepare("SELECT * FROM FavModel")) {
            int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int slugName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "SlugName");
            int isFav = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFav");
            List<FavModel> rows = new ArrayList<>();
            while (statement.step()) {
                FavModel row = new FavModel();
                row.id = (int) statement.getLong(id);
                row.slugName = text(statement, slugName);
                row.isFav = statement.getLong(isFav) != 0;
                rows.add(row);
            }
            return rows;
        }
    }

    private static List<SignatureModelWord> readWords(SQLiteConnection connection) {
        try (SQLiteStatement statement = connection.prepare("SELECT * FROM word_table")) {
            int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int signatureText = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "signaturetext");
            int color = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "color");
            int typeface = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "typeface");
            int fontSize = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fontsize");
            int backgroundColor = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backgroundcolor");
            int fontStyle = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fontstyle");
            int fontName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fontname");
            int signaturePath = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "signature_path");
            int signType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sign_type");
            int uuid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "UUID");
            List<SignatureModelWord> rows = new ArrayList<>();
            while (statement.step()) {
                SignatureModelWord row = new SignatureModelWord();
                row.id = (int) statement.getLong(id);
                row.signatureText = text(statement, signatureText);
                row.signatureColor = (int) statement.getLong(color);
                row.signatureTypeface = (int) statement.getLong(typeface);
                row.signatureSize = (int) statement.getLong(fontSize);
                row.backgroundColor = (int) statement.getLong(backgroundColor);
                row.fontStyle = (int) statement.getLong(fontStyle);
                row.fontName = text(statement, fontName);
                row.signaturePath = text(statement, signaturePath);
                row.signType = text(statement, signType);
                row.uuid = text(statement, uuid);
                rows.add(row);
            }
            return rows;
        }
    }

    private static List<AllSignatureModel> readSignatures(SQLiteConnection connection) {
        try (SQLiteStatement statement = connection.prepare("SELECT * FROM all_signature_table")) {
            int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int name = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int path = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "path");
            int documentType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "document_type");
            int pdfImg = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pdf_img");
            List<AllSignatureModel> rows = new ArrayList<>();
            while (statement.step()) {
                AllSignatureModel row = new AllSignatureModel();
                row.Id = (int) statement.getLong(id);
                row.documentName = text(statement, name);
                row.documentPath = text(statement, path);
                row.Document_type = (int) statement.getLong(documentType);
                row.File_format = (int) statement.getLong(pdfImg);
                rows.add(row);
            }
            return rows;
        }
    }
}
