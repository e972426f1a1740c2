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

public final class VerifyDatabaseBackup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final Drive $service;
    public final String $fileId;

    public VerifyDatabaseBackup(Context context, Drive driveService, String fileId, Continuation completion) {
        super(2, completion);
        this.$context = context;
        this.$service = driveService;
        this.$fileId = fileId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new VerifyDatabaseBackup(this.$context, this.$service, this.$fileId, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VerifyDatabaseBackup) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            Context context;
            File tempFile;

            ResultKt.throwOnFailure($result);

            context = this.$context;
            // DownloadDatabase writes to this same path, so a stale copy from either class is
            // deleted before the new download is written.
            tempFile = new File(context.getFilesDir(), "backup-database-new_fromdrive.db");
            if (tempFile.exists()) {
                tempFile.delete();
            }
            tempFile.createNewFile();

            try {
                FileOutputStream outputStream = new FileOutputStream(tempFile);

                try {
                    Drive service = this.$service;
                    String fileId = this.$fileId;
                    service.files().get(fileId).executeMediaAndDownloadTo(outputStream);
                } catch (Throwable cause) {
                    // If the download throws, closeFinally closes the stream, keeping any close
                    // error as suppressed on the original exception, and then the original is
                    // rethrown.
                    CloseableKt.closeFinally(outputStream, cause);
                    throw cause;
                }
                outputStream.close();
            } catch (IOException e) {
                Log.e("DatabaseBackup", "Verification download failed: " + e.getMessage(), e);
                throw e;
            }

            tempFile.length();

            WordRoomDatabase tempDb = (WordRoomDatabase) Room.databaseBuilder(context, WordRoomDatabase.class,
                    tempFile.getAbsolutePath()).build();

            try {
                List tempList = tempDb.getWordDao().queryAll();
                tempList.size();

                // Both counts load every row through queryAll and take the list size, so only the
                // number of words is compared, not their contents.
                int localCount = WordRoomDatabase.getInstance(context).getWordDao().queryAll().size();
                // Example: a backup with 120 words checked against 118 local words throws an
                // IOException that names both counts.
                if (tempList.size() != localCount) {
                    Log.e("DatabaseBackup", "Verification mismatch: backup has " + tempList.size()
                            + " words, local has " + localCount);
                    throw new IOException("Backup word count " + tempList.size()
                            + " does not match local count " + localCount);
                }
            } finally {
                tempDb.close();
            }

            return Unit.INSTANCE;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
