package app.ui.listeners;

import android.util.Log;

import core.Unit;
import coroutine.Continuation;
import functions.TwoArgFunction;
import lambdas.SuspendLambda;
import app.data.ResultKt;
import scope.CoroutineScope;

/**
 * Uses getLocalizedMessage. A null message is logged as "Unexpected Error: null".
 */
public final class DriveUnexpectedErrorLogger extends SuspendLambda implements TwoArgFunction {

    public final Exception exception;

    public DriveUnexpectedErrorLogger(Exception exc, Continuation continuation) {
        super(2, continuation);
        this.exception = exc;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return new Integer(Log.e("DriveAPI", "Unexpected Error: " + this.exception.getLocalizedMessage()));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body synchronously on a fresh instance.
        return ((DriveUnexpectedErrorLogger) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new DriveUnexpectedErrorLogger(this.exception, continuation);
    }
}
