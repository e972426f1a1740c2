package app.ui.listeners;

import android.util.Log;

import java.io.File;

import core.Unit;
import coroutine.Continuation;
import functions.TwoArgFunction;
import lambdas.SuspendLambda;
import app.data.ResultKt;
import scope.CoroutineScope;

/**
 * Logs the file name at error level. The boxed Integer is the byte count Log.e returns. file must
 * be non-null.
 */
public final class DriveFileLogger extends SuspendLambda implements TwoArgFunction {

    public final File file;

    public DriveFileLogger(File file, Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return new Integer(Log.e("DriveAPI", "Processing File: " + this.file.getName()));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body synchronously on a fresh instance.
        return ((DriveFileLogger) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new DriveFileLogger(this.file, continuation);
    }
}
