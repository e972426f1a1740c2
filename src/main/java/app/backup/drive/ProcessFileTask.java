package app.backup.drive;

import android.util.Log;

import java.io.File;

/**
 * Logs the name of the file being processed.
 */
public final class ProcessFileTask extends Sc.j implements ad.p_2 {
    public final File $file;

    public ProcessFileTask(File $file, Qc.c_2 c) {
        super(2, c);
        this.$file = $file;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 c, Object value) {
        return new ProcessFileTask(this.$file, c);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((ProcessFileTask) l((Qc.c_2) obj2, obj)).n(Mc.w_2.a);
    }

    @Override
    public final Object n(Object $result) {
        k2.f_2.D($result);
        int log = Log.d("DriveAPI", "Processing: " + $file.getName());
        // Returns what Log.d returned, the number of bytes written, not a file count.
        return new Integer(log);
    }
}
