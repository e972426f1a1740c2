package app.backup.drive;

import com.ixnetro.signaturemakerpros.CloudBackUp.SyncBackupWorker;

/**
 * When resumed, this stores the value in result and calls SyncBackupWorker.countTotalFiles again,
 * passing this same object.
 */
public final class SyncBackupContinuation2 extends Sc.c_2 {
    public SyncBackupWorker cachedWorker;
    public int label;
    public final SyncBackupWorker worker;
    public Object result;
    public SyncBackupContinuation2(SyncBackupWorker worker, Sc.c_2 continuation) {
        super(continuation);
        this.worker = worker;
    }
    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.worker.countTotalFiles(this);
    }
    public bd.p_2 function;
}
