package app.backup.drive;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import com.ixnetro.signaturemakerpros.CloudBackUp.SyncBackupWorker;

/**
 * Re-entry object for SyncBackupWorker.doWork; the fields keep the worker's state between calls.
 */
public final class SyncBackupContinuation extends ContinuationImpl {
    public SyncBackupWorker pendingWorker;
    public SyncBackupWorker lastWorker;
    public Object result;
    public int label;
    public final SyncBackupWorker this$0;

    public SyncBackupContinuation(SyncBackupWorker worker, Continuation completion) {
        super(completion);
        this.this$0 = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of label before re-entering doWork with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(this);
    }
}
