package app.backup.drive;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import androidx.room.Room;

import android.content.Context;
import android.util.Log;

import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public final class DownloadDatabase extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WordRoomDatabase $database;
    public final Context $context;
    public final String $fileId;
    public final Drive $service;

    public DownloadDatabase(Context context, Drive driveService, String fileId, WordRoomDatabase roomDb, Continuation completion) {
        super(2, completion);
        this.$context = context;
        this.$service = driveService;
        this.$fileId = fileId;
        this.$database = roomDb;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DownloadDatabase(this.$context, this.$service, this.$fileId, this.$database, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadDatabase) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            Context context;
            File tempFile;

            ResultKt.throwOnFailure($result);

            context = this.$context;
            // VerifyDatabaseBackup uses the same file name, so any leftover copy is deleted and
            // recreated empty before each download.
            tempFile = new File(context.getFilesDir(), "backup-database-new_fromdrive.db");
            if (tempFile.exists()) {
                tempFile.delete();
            }
            tempFile.createNewFile();

            try {
                FileOutputStream outputStream = new FileOutputStream(tempFile);

                try {
                    this.$service.files().get(this.$fileId).executeMediaAndDownloadTo(outputStream);
                } catch (Throwable cause) {
                    // closeFinally closes the stream and attaches any close error to the original
                    // cause before that cause is rethrown.
                    CloseableKt.closeFinally(outputStream, cause);
                    throw cause;
                }
                outputStream.close();
            } catch (IOException e) {
                // An IOException from the download or the close is logged and rethrown, so the
                // temporary database is not opened after a failed download.
                Log.e("DatabaseBackup", "Download failed: " + e.getMessage(), e);
                throw e;
            }

            WordRoomDatabase tempDb = (WordRoomDatabase) Room.databaseBuilder(context, WordRoomDatabase.class,
                    tempFile.getAbsolutePath()).build();

            try {
                // queryAll loads the whole word list of the downloaded file. An empty backup
                // yields an empty list, and the restore task still runs with it.
                List newBackupList = tempDb.getWordDao().queryAll();
                newBackupList.size();

                WordRestoreTask restoreTask = new WordRestoreTask(7, this.$database, newBackupList);
                // The words are read first and added to the live database before tempDb.close() runs in
                // the finally block.
                this.$database.runInTransaction(restoreTask);
            } finally {
                tempDb.close();
            }

            return Unit.INSTANCE;
        } catch (Throwable t) {
            // Any Throwable, checked or not, is rethrown unchanged through sneakyThrow, so callers
            // see the original exception type.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
