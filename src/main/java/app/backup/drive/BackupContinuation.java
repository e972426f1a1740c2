/*
 * Holds the resume state for BackupWorker.performBackup. When resumed, invokeSuspend records the
 * delivered result, sets the sign bit of label, and calls performBackup again with the worker it
 * was built for and this object as the continuation.
 */
package app.backup.drive;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import com.ixnetro.signaturemakerpros.CloudBackUp.BackupWorker;
import com.google.api.services.drive.Drive;

public final class BackupContinuation extends ContinuationImpl {
    public Drive drive;
    public String fileId;
    public BackupWorker pendingWorker;
    public Object result;
    public int label;
    public final BackupWorker this$0;

    public BackupContinuation(BackupWorker worker, Continuation completion) {
        super(completion);
        this.this$0 = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return BackupWorker.performBackup(this.this$0, this);
    }
}
