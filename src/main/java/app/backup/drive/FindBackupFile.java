package app.backup.drive;

import android.util.Log;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.util.List;

/**
 * Looks up the Drive id of the database backup inside one sync group folder.
 */
public final class FindBackupFile extends Sc.j implements ad.p_2 {
    public final Drive $service;
    public final String $syncGroupFolderId;

    public FindBackupFile(String $syncGroupFolderId, Drive drive, Qc.c_2 c) {
        super(2, c);
        this.$syncGroupFolderId = $syncGroupFolderId;
        this.$service = drive;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 c, Object value) {
        return new FindBackupFile(this.$syncGroupFolderId, this.$service, c);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((FindBackupFile) l((Qc.c_2) obj2, obj)).n(Mc.w_2.a);
    }

    @Override
    public final Object n(Object $result) {
        k2.f_2.D($result);

        // This name must match the one UploadDatabase writes, or the lookup never finds the
        // backup.
        String databaseName = "word_database_sig";
        String escapedQuotes = kd.l_2.Y(databaseName, "'", "\\'");
        // Example query: name = 'word_database_sig' and 'FOLDER' in parents and trashed = false,
        // so a trashed copy is never matched.
        String queryApi2 = w.s_2.f("name = '", escapedQuotes, "' and '",
                this.$syncGroupFolderId, "' in parents and trashed = false");

        try {
            FileList fileList = this.$service.files().list()
                    .setQ(queryApi2)
                    .setFields("files(id)")
                    .execute();
            List<File> files = fileList.getFiles();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(files, "getFiles(...)");
            File file = (File) Nc.i_2.W(files);
            return file != null ? file.getId() : null;
        } catch (Exception e) {
            Log.e("DatabaseBackup", "Error checking for existing file: " + e.getMessage(), e);
            // A failed query also returns null, so the caller cannot tell "no backup" from "lookup
            // failed".
            return null;
        }
    }
}
