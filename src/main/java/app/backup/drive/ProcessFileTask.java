package app.backup.drive;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

import android.util.Log;

import java.io.File;

/**
 * Logs the name of the file being processed.
 */
public final class ProcessFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $file;

    public ProcessFileTask(File $file, Continuation completion) {
        super(2, completion);
        this.$file = $file;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProcessFileTask(this.$file, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProcessFileTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        int log = Log.d("DriveAPI", "Processing: " + $file.getName());
        // Returns what Log.d returned, the number of bytes written, not a file count.
        return new Integer(log);
    }
}
