/*
 * Coroutine body that detaches a ViewRequestTracker's current RequestDelegate.
 * RequestDelegate.onDestroy starts it and stores the result as the tracker's job, and create makes
 * a fresh instance bound to the same tracker.
 */
package app.viewtarget;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import app.target.Target;
import kotlinx.coroutines.CoroutineScope;

public final class ClearRequestCoroutine
extends Sc.j
implements ad.p_2 {
    public final ViewRequestTracker tracker;

    public ClearRequestCoroutine(ViewRequestTracker viewRequestTracker, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.tracker = viewRequestTracker;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        w_2 coroutineScope = (w_2)object;
        ClearRequestCoroutine clearRequestCoroutine = (ClearRequestCoroutine)this.l((kotlin.coroutines.Continuation)object2, coroutineScope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        clearRequestCoroutine.n(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        return new ClearRequestCoroutine(this.tracker, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows a failed incoming result before any state is touched.
        kotlin.ResultKt.throwOnFailure(object);
        ViewRequestTracker viewRequestTracker = this.tracker;
        RequestDelegate requestDelegate2 = viewRequestTracker.requestDelegate;
        // Runs the same teardown steps used in RequestDelegate.start and
        // ViewRequestTracker.onViewDetachedFromWindow: first the delegate's job, then its target
        // if that is a LifecycleObserver, then the delegate itself on its lifecycle.
        if (requestDelegate2 != null) {
            Lifecycle lifecycle = requestDelegate2.lifecycle;
            requestDelegate2.job.c(null);
            Target target = requestDelegate2.target;
            if (target instanceof LifecycleObserver) {
                lifecycle.c((LifecycleObserver)target);
            }
            lifecycle.c(requestDelegate2);
        }
        // Cleared even when no delegate was present, so the tracker always ends with none.
        viewRequestTracker.requestDelegate = null;
        return kotlin.Unit.INSTANCE;
    }
}
