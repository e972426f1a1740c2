package app.backup.drive;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import android.util.Log;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.util.List;

public final class FindBackupFile extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Drive $service;
    public final String $syncGroupFolderId;

    public FindBackupFile(String $syncGroupFolderId, Drive drive, Continuation completion) {
        super(2, completion);
        this.$syncGroupFolderId = $syncGroupFolderId;
        this.$service = drive;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FindBackupFile(this.$syncGroupFolderId, this.$service, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FindBackupFile) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);

        String databaseName = "word_database_sig";
        // Single quotes in the name are backslash-escaped because the query wraps names in single
        // quotes; the folder id is inserted without escaping.
        String escapedQuotes = databaseName.replace("'", "\\'");
        String queryApi2 = "name = '" + escapedQuotes + "' and '"
                + this.$syncGroupFolderId + "' in parents and trashed = false";

        try {
            FileList fileList = this.$service.files().list()
                    .setQ(queryApi2)
                    .setFields("files(id)")
                    .execute();
            List<File> files = fileList.getFiles();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(files, "getFiles(...)");
            // If several files match, only the first one in the list returned by Drive is used.
            File file = (File) CollectionsKt.firstOrNull(files);
            return file != null ? file.getId() : null;
        } catch (Exception e) {
            Log.e("DatabaseBackup", "Error checking for existing file: " + e.getMessage(), e);
            return null;
        }
    }
}
