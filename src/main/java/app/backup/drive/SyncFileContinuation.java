package app.backup.drive;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import com.ixnetro.signaturemakerpros.CloudBackUp.SyncBackupWorker;
import com.google.api.services.drive.Drive;

import java.io.File;

/**
 * Re-entry object for SyncBackupWorker.uploadFile; the null arguments are passed because the real
 * values are kept in these fields.
 */
public final class SyncFileContinuation extends ContinuationImpl {
    public File file;
    public SyncBackupWorker pendingWorker;
    public Drive drive;
    public Object result;
    public String fileId;
    public int label;
    public final SyncBackupWorker this$0;

    public SyncFileContinuation(SyncBackupWorker worker, Continuation completion) {
        super(completion);
        this.this$0 = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of label before re-entering uploadFile.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processFile(null, null, null, this);
    }
}
