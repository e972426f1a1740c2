package app.backup.drive;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import java.util.Collections;

import android.util.Log;

import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class UploadDatabase extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $dbFile;
    public final String $existingFileId;
    public final Drive $service;
    public final String $syncGroupFolderId;

    public UploadDatabase(File dbFile, String existingFileId, Drive drive, String syncGroupFolderId, Continuation completion) {
        super(2, completion);
        this.$dbFile = dbFile;
        this.$existingFileId = existingFileId;
        this.$service = drive;
        this.$syncGroupFolderId = syncGroupFolderId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UploadDatabase(this.$dbFile, this.$existingFileId, this.$service, this.$syncGroupFolderId, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadDatabase) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            ResultKt.throwOnFailure($result);

            File dbFile = this.$dbFile;
            com.google.api.services.drive.model.File fileMetadata = new com.google.api.services.drive.model.File();
            String name = "word_database_sig";
            fileMetadata.setName(name);
            String mimeType = "application/x-sqlite3";
            fileMetadata.setMimeType(mimeType);
            String syncGroupFolderId = this.$syncGroupFolderId;
            String existingFileId = this.$existingFileId;
            // Parents are set only for a new file; on the update path the metadata carries no
            // parents field.
            if (existingFileId == null) {
                List<String> parents = Collections.singletonList(syncGroupFolderId);
                fileMetadata.setParents(parents);
            }

            // FileContent sends the local file as the upload body, with the same MIME type as the
            // metadata.
            FileContent fileContent = new FileContent(mimeType, dbFile);

            fileContent.getFile().getName();
            fileContent.getFile().length();

            Drive service = this.$service;
            try {
                if (existingFileId != null) {
                    // On the update path the name and MIME type are written again too, because the
                    // same metadata object goes into the update call.
                    Drive.Files.Update updateRequest = service.files().update(existingFileId, fileMetadata, fileContent);
                    com.google.api.services.drive.model.File uploadedFile = updateRequest.execute();
                    return uploadedFile.getId();
                }

                Drive.Files.Create createRequest = service.files().create(fileMetadata, fileContent);
                com.google.api.services.drive.model.File uploadedFile = createRequest.execute();
                return uploadedFile.getId();

            } catch (IOException e) {
                Log.e("DatabaseBackup", "Upload failed: " + e.getMessage(), e);
                throw e;
            }
        } catch (Throwable t) {
            // Both checked and unchecked throwables are rethrown unchanged through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
