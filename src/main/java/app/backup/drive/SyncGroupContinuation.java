package app.backup.drive;

import app.backup.FolderSync;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Re-entry object for FolderSync.syncGroup.
 */
public final class SyncGroupContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public SyncGroupContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object obj = FolderSync.syncGroup(null, null, null, this);
        // A suspended marker is passed on unchanged; only a finished result is wrapped in kotlin.Result.
        if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return obj;
        }
        return FolderSync.boxResult(obj);
    }
}
