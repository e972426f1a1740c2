/*
 * Coroutine body that, when resumed, writes the captured exception's localized message to the
 * error log and returns the log call's integer result boxed.
 */
package app.ui.listeners;

import android.util.Log;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class DownloadErrorLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Exception $e;

    public DownloadErrorLogCoroutine(Exception exc, Continuation continuation) {
        super(2, continuation);
        this.$e = exc;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance for the given continuation through create and runs it at once
        // with Unit as the resume value.
        return ((DownloadErrorLogCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DownloadErrorLogCoroutine(this.$e, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here, so nothing is logged in that case.
        ResultKt.throwOnFailure(result);
        return new Integer(Log.e("TAG", "Error downloading files: " + $e.getLocalizedMessage()));
    }
}
