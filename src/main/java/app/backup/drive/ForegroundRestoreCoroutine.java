package app.backup.drive;

import com.ixnetro.signaturemakerpros.CloudBackUp.RestoreBackupWorker;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Moves the restore worker into the foreground. l builds a fresh copy for each continuation, and j
 * runs that copy once.
 */
public final class ForegroundRestoreCoroutine extends Sc.j implements ad.p_2 {
    public final RestoreBackupWorker worker;
    public final int type;

    public ForegroundRestoreCoroutine(RestoreBackupWorker restoreBackupWorker, int type, Qc.c_2 continuation) {
        super(2, continuation);
        this.worker = restoreBackupWorker;
        this.type = type;
    }

    @Override 
    public final Object j(Object obj, Object obj2) {
        nd.w_2 coroutineScope = (nd.w_2) obj;
        return ((ForegroundRestoreCoroutine) l((Qc.c_2) obj2, coroutineScope)).n(Mc.w_2.a);
    }

    @Override 
    public final Qc.c_2 l(Qc.c_2 continuation, Object obj) {
        return new ForegroundRestoreCoroutine(this.worker, this.type, continuation);
    }

    @Override 
    public final Object n(Object obj) {
        k2.f_2.D(obj);
        try {
            RestoreBackupWorker restoreBackupWorker = this.worker;
            // The flag passed to createForegroundInfo is true only while totalFileCount is 0.
            ListenableFuture future = restoreBackupWorker.setForegroundAsync(restoreBackupWorker.createForegroundInfo(this.type, restoreBackupWorker.totalFileCount == 0));
            kotlin.jvm.internal.Intrinsics.checkNotNull(future);
            return future;
        } catch (Exception e) {
            // On failure the error is reported and printed. Unit is returned instead of the
            // future, so the caller gets no future to wait on.
            R7.d_2.a().b(e);
            e.printStackTrace();
            return Mc.w_2.a;
        }
    }
}
