package app.backup.drive;

import app.backup.FolderSync;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Re-entry object for FolderSync.checkSync; it sets the top bit of label and passes null
 * arguments.
 */
public final class SyncCheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public SyncCheckContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return FolderSync.checkSync(null, null, null, null, this);
    }
}
