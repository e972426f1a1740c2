package app.backup.drive;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import app.telemetry.CrashReporter;

import com.ixnetro.signaturemakerpros.CloudBackUp.SyncBackupWorker;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

public final class UploadDriveFile extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $existingFile;
    public final FileContent $fileContent;
    public final Drive $service;
    public final File $updateMetadata;
    public final SyncBackupWorker this$0;

    public UploadDriveFile(File $existingFile, SyncBackupWorker worker, Drive drive, File file, FileContent $fileContentCaptured, Continuation completion) {
        super(2, completion);
        this.$existingFile = $existingFile;
        this.this$0 = worker;
        this.$service = drive;
        this.$updateMetadata = file;
        this.$fileContent = $fileContentCaptured;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UploadDriveFile(this.$existingFile, this.this$0, this.$service, this.$updateMetadata, this.$fileContent, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadDriveFile) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        SyncBackupWorker worker;
        worker = this.this$0;
        ResultKt.throwOnFailure($result);

        File existingFile = this.$existingFile;
        FileContent fileContent = this.$fileContent;
        try {
            Drive driveService = this.$service;
            File updateMetadata = this.$updateMetadata;
            if (existingFile != null) {
                String str = existingFile.getId();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "getId(...)");
                kotlin.jvm.internal.Intrinsics.checkNotNull(updateMetadata);
                worker.getClass();
                try {
                    // setParents(null) changes the caller's metadata object before sending, so the
                    // update request carries no parents field.
                    updateMetadata.setParents(null);
                    Drive.Files.Update updateRequest = driveService.files().update(str, updateMetadata, fileContent)
                            .setFields("id, parents");
                    // Direct upload sends the content in a single request instead of a resumable,
                    // chunked session.
                    updateRequest.getMediaHttpUploader().setDirectUploadEnabled(true);
                    updateRequest.execute();
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    String errorMsg = e.getLocalizedMessage();
                    worker.errorMessage = errorMsg == null ? "Unexpected error" : errorMsg;
                    return Unit.INSTANCE;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNull(updateMetadata);
                worker.getClass();
                try {
                    Drive.Files.Create createRequest = driveService.files().create(updateMetadata, fileContent)
                            .setFields("id");
                    createRequest.getMediaHttpUploader().setDirectUploadEnabled(true);
                    createRequest.execute();
                } catch (Exception e) {
                    // A failed request sets errorMessage and returns without reaching the counter
                    // below, so uploadedCount only counts requests that completed.
                    CrashReporter.getInstance().recordException(e);
                    String errorMsg = e.getLocalizedMessage();
                    worker.errorMessage = errorMsg == null ? "Unexpected error" : errorMsg;
                    return Unit.INSTANCE;
                }
            }
            // Example: with uploadedCount at 3, the method returns 3 and leaves the counter at 4.
            int uploaded = worker.uploadedCount;
            worker.uploadedCount++;
            return new Integer(uploaded);
        } catch (Exception e) {
            String errorMsg = e.getLocalizedMessage();
            worker.errorMessage = errorMsg == null ? "Unexpected error" : errorMsg;
            CrashReporter.getInstance().recordException(e);
            return Unit.INSTANCE;
        }
    }
}
