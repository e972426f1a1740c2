package app.backup.drive;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import com.ixnetro.signaturemakerpros.CloudBackUp.BackupWorker;
import com.google.api.services.drive.Drive;

import java.io.File;

/**
 * Re-entry object for BackupWorker.uploadFile; null arguments are passed because the values are
 * kept in these fields.
 */
public final class BackupFileContinuation extends ContinuationImpl {
    public File file;
    public BackupWorker pendingWorker;
    public Drive drive;
    public Object result;
    public String fileId;
    public int label;
    public final BackupWorker this$0;

    public BackupFileContinuation(BackupWorker worker, Continuation completion) {
        super(completion);
        this.this$0 = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of label first.
        this.label |= Integer.MIN_VALUE;
        return BackupWorker.backupFile(this.this$0, null, null, null, this);
    }
}
