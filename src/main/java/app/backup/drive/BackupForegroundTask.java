package app.backup.drive;

import com.ixnetro.signaturemakerpros.CloudBackUp.BackupWorker;

/**
 * Moves BackupWorker into the foreground for the given attempt.
 */
public final class BackupForegroundTask extends Sc.j implements ad.p_2 {
    public final int $attempt;
    public final BackupWorker this$0;

    public BackupForegroundTask(BackupWorker worker, int i, Qc.c_2 c) {
        super(2, c);
        this.this$0 = worker;
        this.$attempt = i;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 c, Object value) {
        return new BackupForegroundTask(this.this$0, this.$attempt, c);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((BackupForegroundTask) l((Qc.c_2) obj2, obj)).n(Mc.w_2.a);
    }

    @Override
    public final Object n(Object $result) {
        k2.f_2.D($result);
        BackupWorker worker = this.this$0;
        int attempt = this.$attempt;
        // Unlike the sync task, this always passes false and has no catch, so failures reach the
        // caller.
        return worker.setForegroundAsync(worker.createForegroundInfo(attempt, false));
    }
}
