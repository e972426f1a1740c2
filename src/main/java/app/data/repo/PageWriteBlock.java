package app.data.repo;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Writes a changed page back to the `pages` row with the same pageId (PageHelper.savePage, kind 7). */
public final class PageWriteBlock implements Function1<SQLiteConnection, Object> {
    public final int kind;
    public final PageHelper dao;
    public final Page page;

    public PageWriteBlock(int kind, PageHelper dao, Page page) {
        this.kind = kind;
        this.dao = dao;
        this.page = page;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("UPDATE OR ABORT `pages` SET `pageId` = ?,`originalImageUri` = ?,`croppedImageUri` = ?,`filteredImageUri` = ?,`documentId` = ?,`pageNumber` = ? WHERE `pageId` = ?");
        try {
            statement.bindLong(1, page.pageId);
            statement.bindText(2, page.originalImageUri);
            statement.bindText(3, page.croppedImageUri);
            statement.bindText(4, page.filteredImageUri);
            statement.bindLong(5, page.documentId);
            statement.bindLong(6, page.pageNumber);
            statement.bindLong(7, page.pageId);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
