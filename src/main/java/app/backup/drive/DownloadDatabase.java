package app.backup.drive;

import android.content.Context;
import android.util.Log;

import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Downloads the backup database from Drive into a local temp file, reads its words and hands them
 * to the live database.
 */
public final class DownloadDatabase extends Sc.j implements ad.p_2 {
    public final WordRoomDatabase $database;
    public final Context $context;
    public final String $fileId;
    public final Drive $service;

    public DownloadDatabase(Context context, Drive driveService, String fileId, WordRoomDatabase roomDb, Qc.c_2 c) {
        super(2, c);
        this.$context = context;
        this.$service = driveService;
        this.$fileId = fileId;
        this.$database = roomDb;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 c, Object value) {
        return new DownloadDatabase(this.$context, this.$service, this.$fileId, this.$database, c);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((DownloadDatabase) l((Qc.c_2) obj2, obj)).n(Mc.w_2.a);
    }

    @Override
    public final Object n(Object $result) {
        try {
            Context context;
            File tempFile;

            k2.f_2.D($result);

            context = this.$context;
            // This path is shared with VerifyDatabaseBackup, so the two must not run at the same
            // time.
            tempFile = new File(context.getFilesDir(), "backup-database-new_fromdrive.db");
            // Deleting and recreating the file means every download starts from an empty file.
            if (tempFile.exists()) {
                tempFile.delete();
            }
            tempFile.createNewFile();

            try {
                FileOutputStream outputStream = new FileOutputStream(tempFile);

                try {
                    this.$service.files().get(this.$fileId).executeMediaAndDownloadTo(outputStream);
                } catch (Throwable cause) {
                    Vd.d_2.e(outputStream, cause);
                    throw cause;
                }
                outputStream.close();
            } catch (IOException e) {
                Log.e("DatabaseBackup", "Download failed: " + e.getMessage(), e);
                // The error is logged and then rethrown, so the task still fails.
                throw e;
            }

            WordRoomDatabase tempDb = (WordRoomDatabase) E1.c_2.c(context, WordRoomDatabase.class,
                    tempFile.getAbsolutePath()).b();

            try {
                List newBackupList = tempDb.getWordDao().getAllWords();
                newBackupList.size();

                P7.h_2 restoreTask = new P7.h_2(7, this.$database, newBackupList);
                // The words are read first, and the handoff is queued before tempDb.d() runs in
                // the finally block.
                this.$database.s(new E1.w_2(restoreTask, 1));
            } finally {
                // Runs whether reading succeeds or throws.
                tempDb.d();
            }

            return Mc.w_2.a;
        } catch (Throwable t) {
            // n declares no checked exceptions, so IOException and the rest leave here unchanged.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
