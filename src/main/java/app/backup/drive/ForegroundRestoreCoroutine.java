/*
 * Runs one step for RestoreBackupWorker: it asks WorkManager to move the worker into the
 * foreground, using the notification info from createForegroundInfo. The coroutine does not await
 * the returned future. It finishes with the future itself as its result, or with Unit after
 * reporting any exception to CrashReporter.
 */
package app.backup.drive;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.telemetry.CrashReporter;

import com.ixnetro.signaturemakerpros.CloudBackUp.RestoreBackupWorker;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Moves the restore worker into the foreground. create builds a fresh copy for each continuation, and
 * invoke runs that copy once.
 */
public final class ForegroundRestoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RestoreBackupWorker worker;
    public final int type;

    public ForegroundRestoreCoroutine(RestoreBackupWorker restoreBackupWorker, int type, Continuation continuation) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, continuation);
        this.worker = restoreBackupWorker;
        this.type = type;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ForegroundRestoreCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new ForegroundRestoreCoroutine(this.worker, this.type, continuation);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        try {
            RestoreBackupWorker restoreBackupWorker = this.worker;
            // The second argument is true only while totalFileCount is 0.
            ListenableFuture future = restoreBackupWorker.setForegroundAsync(restoreBackupWorker.createForegroundInfo(this.type, restoreBackupWorker.totalFileCount == 0));
            kotlin.jvm.internal.Intrinsics.checkNotNull(future);
            return future;
        } catch (Exception e) {
            // Failures are reported and swallowed, so the caller sees a normal completion.
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
            return Unit.INSTANCE;
        }
    }
}
