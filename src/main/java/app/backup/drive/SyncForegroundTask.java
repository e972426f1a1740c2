package app.backup.drive;

import com.ixnetro.signaturemakerpros.CloudBackUp.SyncBackupWorker;

/**
 * Moves SyncBackupWorker into the foreground for the given attempt.
 */
public final class SyncForegroundTask extends Sc.j implements ad.p_2 {
    public final int $attempt;
    public final SyncBackupWorker this$0;

    public SyncForegroundTask(SyncBackupWorker worker, int i, Qc.c_2 c) {
        super(2, c);
        this.this$0 = worker;
        this.$attempt = i;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 c, Object value) {
        return new SyncForegroundTask(this.this$0, this.$attempt, c);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((SyncForegroundTask) l((Qc.c_2) obj2, obj)).n(Mc.w_2.a);
    }

    @Override
    public final Object n(Object $result) {
        k2.f_2.D($result);
        try {
            SyncBackupWorker worker = this.this$0;
            // The second argument is true only while totalFiles is still 0.
            return worker.setForegroundAsync(worker.createForegroundInfo(this.$attempt, worker.totalFiles == 0));
        } catch (Exception e) {
            R7.d_2.a().b(e);
            return Mc.w_2.a;
        }
    }
}
