package app.backup.drive;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

import com.ixnetro.signaturemakerpros.CloudBackUp.BackupWorker;

public final class BackupForegroundTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $attempt;
    public final BackupWorker this$0;

    public BackupForegroundTask(BackupWorker worker, int attempt, Continuation completion) {
        super(2, completion);
        this.this$0 = worker;
        this.$attempt = attempt;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BackupForegroundTask(this.this$0, this.$attempt, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BackupForegroundTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        BackupWorker worker = this.this$0;
        int attempt = this.$attempt;
        // The second argument to createForegroundInfo is the literal false here, while the sync
        // task passes whether totalFiles is zero.
        return worker.setForegroundAsync(worker.createForegroundInfo(attempt, false));
    }
}
