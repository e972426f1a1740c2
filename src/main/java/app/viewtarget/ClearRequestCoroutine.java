package app.viewtarget;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import app.target.Target;
import nd.w_2;

/**
 * Coroutine body that detaches the view's current delegate from its lifecycle and leaves the
 * tracker with no delegate.
 */
public final class ClearRequestCoroutine
extends Sc.j
implements ad.p_2 {
    public final ViewRequestTracker tracker;

    public ClearRequestCoroutine(ViewRequestTracker viewRequestTracker, Qc.c_2 continuation) {
        super(2, continuation);
        this.tracker = viewRequestTracker;
    }

    @Override
    public final Object j(Object object, Object object2) {
        w_2 coroutineScope = (w_2)object;
        ClearRequestCoroutine clearRequestCoroutine = (ClearRequestCoroutine)this.l((Qc.c_2)object2, coroutineScope);
        Mc.w_2 unit = Mc.w_2.a;
        clearRequestCoroutine.n(unit);
        return unit;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object object) {
        return new ClearRequestCoroutine(this.tracker, continuation);
    }

    @Override
    public final Object n(Object object) {
        k2.f_2.D(object);
        ViewRequestTracker viewRequestTracker = this.tracker;
        RequestDelegate requestDelegate2 = viewRequestTracker.requestDelegate;
        if (requestDelegate2 != null) {
            Lifecycle lifecycle = requestDelegate2.lifecycle;
            requestDelegate2.job.c(null);
            Target target = requestDelegate2.target;
            if (target instanceof LifecycleObserver) {
                lifecycle.c((LifecycleObserver)target);
            }
            lifecycle.c(requestDelegate2);
        }
        // Unlike the detach listener, this drops the reference, so a later attach enqueues
        // nothing.
        viewRequestTracker.requestDelegate = null;
        return Mc.w_2.a;
    }
}
