package app.ui.listeners;

import android.util.Log;

import functions.Function2;
import coroutines.CoroutineScope;
import continuation.Continuation;
import lambdas.SuspendLambda;
import base.Unit;
import app.data.ResultKt;

/**
 * Coroutine body that logs a download failure. The Integer returned by Log.e becomes its result.
 */
public final class DownloadErrorLogCoroutine extends SuspendLambda implements Function2 {
    public final Exception $e;

    public DownloadErrorLogCoroutine(Exception exc, Continuation continuation) {
        super(2, continuation);
        this.$e = exc;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DownloadErrorLogCoroutine) l((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation l(Continuation completion, Object value) {
        // Builds a fresh instance bound to the new continuation. It carries only the captured
        // exception and ignores the value argument.
        return new DownloadErrorLogCoroutine(this.$e, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        return new Integer(Log.e("TAG", "Error downloading files: " + $e.getLocalizedMessage()));
    }
}
