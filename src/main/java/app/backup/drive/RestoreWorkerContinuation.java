package app.backup.drive;

import com.ixnetro.signaturemakerpros.CloudBackUp.RestoreBackupWorker;

/**
 * When resumed, this stores the value in result and calls RestoreBackupWorker.countTotalFiles
 * again, passing this same object.
 */
public final class RestoreWorkerContinuation extends Sc.c_2 {
    public RestoreBackupWorker cachedWorker;
    public int label;
    public final RestoreBackupWorker worker;
    public Object result;

    public RestoreWorkerContinuation(RestoreBackupWorker worker, Sc.c_2 continuation) {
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
