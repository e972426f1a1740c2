package app.ui.listeners;

import android.util.Log;

import java.io.IOException;

import core.Unit;
import coroutine.Continuation;
import functions.TwoArgFunction;
import lambdas.SuspendLambda;
import app.data.ResultKt;
import scope.CoroutineScope;

/**
 * Logs an I/O failure at error level. A null message is logged as "IO Error: null", since string
 * concatenation renders null.
 */
public final class DriveIoErrorLogger extends SuspendLambda implements TwoArgFunction {

    public final IOException exception;

    public DriveIoErrorLogger(IOException iOException, Continuation continuation) {
        super(2, continuation);
        this.exception = iOException;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return new Integer(Log.e("DriveAPI", "IO Error: " + this.exception.getMessage()));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body synchronously on a fresh instance.
        return ((DriveIoErrorLogger) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new DriveIoErrorLogger(this.exception, continuation);
    }
}
