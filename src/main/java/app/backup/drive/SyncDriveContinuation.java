package app.backup.drive;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import com.ixnetro.signaturemakerpros.CloudBackUp.SyncBackupWorker;
import com.google.api.services.drive.Drive;

/**
 * Re-entry object for SyncBackupWorker.runSync; drive and fileId keep their values between calls.
 */
public final class SyncDriveContinuation extends ContinuationImpl {
    public Drive drive;
    public String fileId;
    public SyncBackupWorker pendingWorker;
    public Object result;
    public int label;
    public final SyncBackupWorker this$0;

    public SyncDriveContinuation(SyncBackupWorker worker, Continuation completion) {
        super(completion);
        this.this$0 = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of label before runSync is called again with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runSync(this.this$0, this);
    }
}
