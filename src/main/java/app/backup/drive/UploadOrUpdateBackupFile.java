package app.backup.drive;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

import android.util.Log;

import com.ixnetro.signaturemakerpros.CloudBackUp.BackupWorker;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

public final class UploadOrUpdateBackupFile extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $existingFile;
    public final FileContent $fileContent;
    public final java.io.File $localFile;
    public final Drive $service;
    public final File $updateMetadata;
    public final BackupWorker this$0;

    public UploadOrUpdateBackupFile(File existingFile, BackupWorker worker, Drive drive, File newMetadata, FileContent fileContent, java.io.File localFile, Continuation completion) {
        super(2, completion);
        this.$existingFile = existingFile;
        this.this$0 = worker;
        this.$service = drive;
        this.$updateMetadata = newMetadata;
        this.$fileContent = fileContent;
        this.$localFile = localFile;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UploadOrUpdateBackupFile(this.$existingFile, this.this$0, this.$service, this.$updateMetadata, this.$fileContent, this.$localFile, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadOrUpdateBackupFile) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        BackupWorker worker;
        int uploadedCount;
        String errorMsg;
        java.io.File localFile;
        localFile = this.$localFile;
        worker = this.this$0;
        ResultKt.throwOnFailure($result);

        File existingFile = this.$existingFile;
        FileContent fileContent = this.$fileContent;
        try {
            Drive driveService = this.$service;
            File updateMetadata = this.$updateMetadata;
            // A checkNotNull failure on the id or the metadata is caught below and reported like
            // an upload error.
            if (existingFile != null) {
                String fileId = existingFile.getId();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fileId, "getId(...)");
                kotlin.jvm.internal.Intrinsics.checkNotNull(updateMetadata);
                String localFileName = localFile.getName();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localFileName, "getName(...)");
                // updateFile and createFile are static methods on BackupWorker that receive the
                // service, content and metadata as explicit arguments.
                BackupWorker.updateFile(driveService, fileContent, updateMetadata, fileId);
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNull(updateMetadata);
                String localFileName = localFile.getName();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localFileName, "getName(...)");
                BackupWorker.createFile(driveService, fileContent, updateMetadata, localFileName);
            }

            // Example: with uploadedCount at 0, the counter becomes 1 and 0 is returned, so the
            // return value is the count before this upload.
            uploadedCount = worker.uploadedCount;
            int newCount = uploadedCount + 1;
            worker.uploadedCount = newCount;
            return new Integer(uploadedCount);
        } catch (Exception e3) {
            // For a Drive JSON error, the message comes from the parsed error details, falling
            // back to "Google API error" when there are no details or no message.
            if (e3 instanceof GoogleJsonResponseException) {
                GoogleJsonError details = ((GoogleJsonResponseException) e3).getDetails();
                errorMsg = details != null ? details.getMessage() : null;
                if (errorMsg == null) {
                    errorMsg = "Google API error";
                }
                worker.errorMessage = errorMsg;
                String file1 = localFile.getName();
                String file2 = "Failed to upload file " + file1 + ": " + worker.errorMessage;
                int logError = Log.e("DriveAPI", file2);
                // The caller gets an Integer on both success and failure, so a return value alone
                // does not tell the two apart.
                return new Integer(logError);
            }
            // Any other exception uses its localized message, or "Unexpected error" when that is
            // null.
            String errMsg = e3.getLocalizedMessage();
            worker.errorMessage = errMsg != null ? errMsg : "Unexpected error";
            String file1 = localFile.getName();
            String file2 = "Unexpected error uploading file " + file1 + ": " + worker.errorMessage;
            int logError = Log.e("DriveAPI", file2);
            return new Integer(logError);
        }
    }
}
