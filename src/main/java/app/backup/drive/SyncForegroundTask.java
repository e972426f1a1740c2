package app.backup.drive;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import app.telemetry.CrashReporter;

import com.ixnetro.signaturemakerpros.CloudBackUp.SyncBackupWorker;

public final class SyncForegroundTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $attempt;
    public final SyncBackupWorker this$0;

    public SyncForegroundTask(SyncBackupWorker worker, int attempt, Continuation completion) {
        super(2, completion);
        this.this$0 = worker;
        this.$attempt = attempt;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SyncForegroundTask(this.this$0, this.$attempt, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncForegroundTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        try {
            SyncBackupWorker worker = this.this$0;
            // The second argument is true only when the worker's totalFiles is zero.
            return worker.setForegroundAsync(worker.createForegroundInfo(this.$attempt, worker.totalFiles == 0));
        } catch (Exception e) {
            // Exceptions are reported to CrashReporter and swallowed, so a failure to enter the
            // foreground returns Unit instead of failing the caller.
            CrashReporter.getInstance().recordException(e);
            return Unit.INSTANCE;
        }
    }
}
