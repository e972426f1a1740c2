/*
 * Keeps the suspended state of RestoreBackupWorker.performRestore. On resumption, invokeSuspend
 * saves the delivered value in result, flags label and re-enters performRestore with itself, so
 * the method continues from its saved label.
 */
package app.backup.drive;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import com.ixnetro.signaturemakerpros.CloudBackUp.RestoreBackupWorker;
import com.google.api.services.drive.Drive;

public final class DriveRestoreContinuation extends ContinuationImpl {
    public Drive drive;
    public RestoreBackupWorker cachedWorker;
    public final RestoreBackupWorker worker;
    public int label;
    public Object result;
    public DriveRestoreContinuation(RestoreBackupWorker worker, Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.worker.performRestore(this);
    }
}
