package app.backup.drive;

import app.backup.FolderSync;

/**
 * Re-entry object for FolderSync.syncGroup.
 */
public final class SyncGroupContinuation extends Sc.c_2 {
    public Object result;
    public int label;

    public SyncGroupContinuation(Qc.c_2 c) {
        super(c);
    }

    @Override
    public final Object n(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object obj = FolderSync.syncGroup(null, null, null, this);
        // A suspended marker is passed on unchanged; only a finished result is wrapped in Mc.i_2.
        if (obj == Rc.a_2.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new Mc.i_2(obj);
    }
}
