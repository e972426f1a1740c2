package app.backup.drive;

import com.ixnetro.signaturemakerpros.CloudBackUp.SyncBackupWorker;
import com.google.api.services.drive.Drive;

import java.io.File;

/**
 * Re-entry object for SyncBackupWorker.uploadFile; the null arguments are passed because the real
 * values are kept in these fields.
 */
public final class SyncFileContinuation extends Sc.c_2 {
    public File file;
    public SyncBackupWorker pendingWorker;
    public Drive drive;
    public Object result;
    public String fileId;
    public int label;
    public final SyncBackupWorker this$0;

    public SyncFileContinuation(SyncBackupWorker worker, Sc.c_2 c) {
        super(c);
        this.this$0 = worker;
    }

    @Override
    public final Object n(Object $result) {
        this.result = $result;
        // Sets the top bit of label before re-entering uploadFile.
        this.label |= Integer.MIN_VALUE;
        return SyncBackupWorker.uploadFile(this.this$0, null, null, null, this);
    }
}
