/*
 * Coroutine body that sets the activity's progress bar maximum to a given count; invoke builds a
 * fresh copy bound to the caller's continuation, runs it once and returns Unit.
 */
package app.rotate;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProgressMaxCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RotatePDFPagesActivity activity;
    public final int max;

    public ProgressMaxCoroutine(RotatePDFPagesActivity activity, int max, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.max = max;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // create copies the captured activity and max into a new instance, so each launch has its
        // own continuation.
        ProgressMaxCoroutine continuation = (ProgressMaxCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProgressMaxCoroutine(this.activity, this.max, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any UI work is done.
        ResultKt.throwOnFailure(obj);
        NumberProgressBar numberProgressBar = this.activity.progressBar;
        // If the bar is not set up yet, this call does nothing.
        if (numberProgressBar != null) {
            numberProgressBar.setMax(this.max);
        }
        return Unit.INSTANCE;
    }
}
