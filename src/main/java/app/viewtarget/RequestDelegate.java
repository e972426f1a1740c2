/*
 * Ties one image request's target view to a lifecycle and to that view's ViewRequestTracker. start
 * passes this delegate to the lifecycle, along with its target when that is a LifecycleObserver.
 * It then tears down any delegate the tracker already held and stores itself there, so the tracker
 * holds one delegate at a time. onDestroy schedules a ClearRequestCoroutine on the tracker.
 * restart replaces the tracker's delegate and then throws while the view is detached.
 */
package app.viewtarget;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CancellationException;

import app.helpers.StringBuilderHelper;
import app.imageloader.ImageLoader;
import app.target.Target;
import app.trackers.TrackerRegistry;
import nd.H_2;
import nd.U;
import nd.a0_2;
import nd.i0_2;
import nd.y_2;

public final class RequestDelegate
implements RequestObserver {
    public final ImageLoader imageLoader;
    public final RequestViewModel viewModel;
    public final Target target;
    public final Lifecycle lifecycle;
    public final a0_2 job;

    public RequestDelegate(ImageLoader imageLoader, RequestViewModel requestViewModel, Target target, Lifecycle lifecycle, a0_2 job) {
        this.imageLoader = imageLoader;
        this.viewModel = requestViewModel;
        this.target = target;
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        StringBuilderHelper.onCreate(lifecycleOwner);
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        ViewRequestTracker viewRequestTracker = TrackerRegistry.get(this.target.view);
        // Holds the tracker's lock while its job and request fields are replaced. Any job already
        // stored gets c(null) before the new coroutine's job takes its place.
        synchronized (viewRequestTracker) {
            i0_2 polygonElement = viewRequestTracker.job;
            if (polygonElement != null) {
                polygonElement.c(null);
            }
            U emptyCoroutineContext = U.a;
            ud.e_2 coroutineDispatcher = H_2.a;
            // The coroutine itself clears requestDelegate, so this method only schedules that work
            // and clears request.
            viewRequestTracker.job = y_2.t(emptyCoroutineContext, sd.o_2.a.n, new ClearRequestCoroutine(viewRequestTracker, null), 2);
            viewRequestTracker.request = null;
        }
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        bd.i_2.f(lifecycleOwner, "owner");
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        bd.i_2.f(lifecycleOwner, "owner");
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void start() {
        this.lifecycle.a(this);
        Target target = this.target;
        if (target instanceof LifecycleObserver) {
            LifecycleObserver lifecycleObserver = (LifecycleObserver)target;
            this.lifecycle.c(lifecycleObserver);
            this.lifecycle.a(lifecycleObserver);
        }
        ViewRequestTracker viewRequestTracker = TrackerRegistry.get(target.view);
        RequestDelegate requestDelegate2 = viewRequestTracker.requestDelegate;
        // The previous delegate, if any, goes through the shared teardown steps before this one
        // replaces it. If the previous one is this delegate, it is torn down and then stored
        // again.
        if (requestDelegate2 != null) {
            Lifecycle lifecycle2 = requestDelegate2.lifecycle;
            requestDelegate2.job.c(null);
            Target target2 = requestDelegate2.target;
            if (target2 instanceof LifecycleObserver) {
                lifecycle2.c((LifecycleObserver)target2);
            }
            lifecycle2.c(requestDelegate2);
        }
        viewRequestTracker.requestDelegate = this;
    }

    @Override
    public void complete() {
    }

    @Override
    public void restart() {
        View view = this.target.view;
        // An attached view leaves everything unchanged. For a detached one, this delegate is
        // installed in place of the old one, and then the CancellationException is thrown to the
        // caller.
        if (view.isAttachedToWindow()) {
            return;
        }
        ViewRequestTracker viewRequestTracker = TrackerRegistry.get(view);
        RequestDelegate requestDelegate2 = viewRequestTracker.requestDelegate;
        if (requestDelegate2 != null) {
            Lifecycle lifecycle2 = requestDelegate2.lifecycle;
            requestDelegate2.job.c(null);
            Target target = requestDelegate2.target;
            if (target instanceof LifecycleObserver) {
                lifecycle2.c((LifecycleObserver)target);
            }
            lifecycle2.c(requestDelegate2);
        }
        viewRequestTracker.requestDelegate = this;
        throw new CancellationException("'ViewTarget.view' must be attached to a window.");
    }
}
