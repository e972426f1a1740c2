/*
 * Per-view record of the current RequestDelegate, plus the job and request fields that
 * RequestDelegate.onDestroy replaces, reached through TrackerRegistry.get. On attach, when a
 * delegate is present, it sets attached and enqueues the delegate's viewModel on its imageLoader;
 * nothing here sets attached back to false. On detach it runs the delegate teardown but keeps
 * requestDelegate, so the next attach enqueues the same request again.
 */
package app.viewtarget;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import app.config.TypeSwitchingHandler;
import app.target.Target;
import nd.B_2;

public final class ViewRequestTracker
implements View.OnAttachStateChangeListener {
    public boolean attached;
    public final View view;
    public RequestDelegate requestDelegate;
    public B_2 job;
    public TypeSwitchingHandler request;

    public ViewRequestTracker(View view) {
        this.view = view;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        RequestDelegate requestDelegate2 = this.requestDelegate;
        if (requestDelegate2 == null) {
            return;
        }
        this.attached = true;
        requestDelegate2.imageLoader.enqueue(requestDelegate2.viewModel);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        RequestDelegate requestDelegate2 = this.requestDelegate;
        if (requestDelegate2 != null) {
            Lifecycle lifecycle = requestDelegate2.lifecycle;
            requestDelegate2.job.c(null);
            Target target = requestDelegate2.target;
            if (target instanceof LifecycleObserver) {
                lifecycle.c((LifecycleObserver)target);
            }
            lifecycle.c(requestDelegate2);
        }
    }
}
