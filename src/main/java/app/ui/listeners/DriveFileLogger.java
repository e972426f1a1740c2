/*
 * Suspend lambda that logs, at error level under the DriveAPI tag, which local file is being
 * processed; invoke builds a copy through create and runs it immediately.
 */
package app.ui.listeners;

import android.util.Log;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class DriveFileLogger extends SuspendLambda implements Function2<Object, Object, Object> {

    public final File file;

    public DriveFileLogger(File file, Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The result is the boxed int that Log.e returns; only the file's name is logged, not its
        // path.
        return new Integer(Log.e("DriveAPI", "Processing File: " + this.file.getName()));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DriveFileLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DriveFileLogger(this.file, continuation);
    }
}
