/*
 * Suspend lambda that writes a Drive IO failure to the error log under the DriveAPI tag; invoke
 * builds a copy through create and runs it at once.
 */
package app.ui.listeners;

import android.util.Log;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class DriveIoErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {

    public final IOException exception;

    public DriveIoErrorLogger(IOException iOException, Continuation continuation) {
        super(2, continuation);
        this.exception = iOException;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A null exception message is logged as the text null, and the boxed Log.e result is
        // returned.
        return new Integer(Log.e("DriveAPI", "IO Error: " + this.exception.getMessage()));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DriveIoErrorLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DriveIoErrorLogger(this.exception, continuation);
    }
}
