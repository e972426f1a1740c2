/*
 * Keeps the suspended state of SyncBackupWorker.countTotalFiles. When resumed, invokeSuspend
 * stores the delivered value in result, flags label and calls countTotalFiles again with itself,
 * so that method continues from the saved label.
 */
package app.backup.drive;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import com.ixnetro.signaturemakerpros.CloudBackUp.SyncBackupWorker;

public final class CountTotalFilesContinuation extends ContinuationImpl {
    public SyncBackupWorker cachedWorker;
    public int label;
    public final SyncBackupWorker worker;
    /**
     * Holds the value or failure delivered on the latest resumption.
     */
    public Object result;
    public CountTotalFilesContinuation(SyncBackupWorker worker, Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.worker.countTotalFiles(this);
    }
    public kotlin.jvm.internal.Ref.IntRef function;
}
