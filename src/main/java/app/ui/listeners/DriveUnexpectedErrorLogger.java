/*
 * Suspend lambda that logs any other Drive failure at error level under the DriveAPI tag; invoke
 * runs a fresh copy made by create.
 */
package app.ui.listeners;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class DriveUnexpectedErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Exception exception;

    public DriveUnexpectedErrorLogger(Exception exc, Continuation continuation) {
        super(2, continuation);
        this.exception = exc;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // getLocalizedMessage returns getMessage unless a subclass overrides it; a null message is
        // logged as the text null.
        return new Integer(Log.e("DriveAPI", "Unexpected Error: " + this.exception.getLocalizedMessage()));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DriveUnexpectedErrorLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DriveUnexpectedErrorLogger(this.exception, continuation);
    }
}
