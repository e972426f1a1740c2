/*
 * Keeps the suspended state of RestoreBackupWorker.doWork. On resumption, invokeSuspend stores the
 * delivered value in result, flags label and calls doWork again with itself, so it continues from
 * the saved label.
 */
package app.backup.drive;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import com.ixnetro.signaturemakerpros.CloudBackUp.RestoreBackupWorker;

public final class RestoreRetryContinuation extends ContinuationImpl {
    public RestoreBackupWorker cachedWorker;
    public RestoreBackupWorker cachedRetryWorker;
    public int label;
    public Object result;
    public final RestoreBackupWorker worker;

    public RestoreRetryContinuation(RestoreBackupWorker worker, Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }
    @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // flags the call as a resumption of this continuation
            this.label |= Integer.MIN_VALUE;
            return this.worker.doWork(this);
        }
}
