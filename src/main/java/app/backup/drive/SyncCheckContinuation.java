package app.backup.drive;

import app.backup.FolderSync;

/**
 * Re-entry object for FolderSync.checkSync; it sets the top bit of label and passes null
 * arguments.
 */
public final class SyncCheckContinuation extends Sc.c_2 {
    public Object result;
    public int label;

    public SyncCheckContinuation(Qc.c_2 c) {
        super(c);
    }

    @Override
    public final Object n(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return FolderSync.checkSync(null, null, null, null, this);
    }
}
