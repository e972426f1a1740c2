/*
 * Runs one of four deferred jobs, chosen by the kind each constructor sets. Kind 0 polls a
 * swipe-dismiss settle once per animation frame and reports the dismissal when it ends. Kind 1
 * finishes a camera capture with a shutter sound and zoom animations. Kind 2 makes a single call
 * on a registry with an event. Kind 3 hands the work to an executor. The pending flag has a
 * different meaning in each kind.
 */
package app.ui;

import app.tasks.ViewStateCache;

import app.listeners.CropEventHandler;

import app.cache.DelegateHolder;

import bd.i_2;

import camera.compat.CameraCallbacks;
import camera.gesture.PendingCapture;
import camera.zoom.ZoomAnimator;
import camera.zoom.ZoomHost;

import app.drag.SettleHelper;

import app.resolver.ItemResolver;

import app.source.ItemSource;

import android.graphics.PointF;
import android.media.MediaActionSound;
import android.view.View;

import androidx.lifecycle.n_2;
import androidx.lifecycle.y_2;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.textfield.v_2;
import com.otaliastudios.cameraview.CameraView;

import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public final class DeferredAction implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;
    /**
     * Kind 0 uses it to decide whether to dismiss, and kind 1 to decide whether to play the sound
     * and which animations to run. Kind 2 sets it once its call has been made.
     */
    public boolean pending;

    /**
     * Unlike the other constructors, the registry goes into argument and the event into target.
     */
    public DeferredAction(y_2 registry, n_2 event) {
        this.kind = 2;
        i_2.f(registry, "registry");
        i_2.f(event, "event");
        this.argument = registry;
        this.target = event;
    }

    @Override
    public final void run() {
        Object target;
        switch (this.kind) {
            case 0:
                View view = (View) this.argument;
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
                SettleHelper settleHelper = swipeDismissBehavior.a;
                // While the helper is still settling, this same runnable is reposted for the next
                // frame. Once settling stops, onDismiss runs only if pending was true.
                if (settleHelper != null && settleHelper.isSettling()) {
                    WeakHashMap weakHashMap = ViewStateCache.tags;
                    view.postOnAnimation(this);
                } else if (this.pending) {
                    DelegateHolder delegateHolder = swipeDismissBehavior.b;
                    if (delegateHolder != null) {
                        delegateHolder.onDismiss(view);
                    }
                }
                return;
            case 1:
                target = ((CameraCallbacks) this.target).secondary;
                CameraView cameraView = (CameraView) target;
                boolean pending = this.pending;
                // The sound plays only when pending and cameraView.a are both set. The
                // MediaActionSound is created on first use and then kept on the view.
                if (pending && cameraView.a) {
                    if (cameraView.v0 == null) {
                        cameraView.v0 = new MediaActionSound();
                    }
                    cameraView.v0.play(1);
                }
                ZoomHost zoomHost = cameraView.w0;
                if (zoomHost != null) {
                    // The zoom animations run only when a PendingCapture was supplied.
                    boolean hasCapture = ((PendingCapture) this.argument) != null;
                    ZoomAnimator zoomAnimator = (ZoomAnimator) zoomHost;
                    if (hasCapture) {
                        // When pending, preview and overlay get the same animation. Otherwise they
                        // get different ones, and the preview's carries an AnimatorCallback of
                        // kind 11, which only forwards to the adapter defaults.
                        if (pending) {
                            ZoomAnimator.animate(zoomAnimator.previewView, 1.0f, 0.0f, 500L, 0L, null);
                            ZoomAnimator.animate(zoomAnimator.overlayView, 1.0f, 0.0f, 500L, 0L, null);
                        } else {
                            ZoomAnimator.animate(zoomAnimator.overlayView, 0.0f, 0.0f, 500L, 0L, null);
                            ZoomAnimator.animate(zoomAnimator.previewView, 1.36f, 1.0f, 500L, 0L, new AnimatorCallback(zoomAnimator, 11));
                        }
                    }
                }
                Iterator it = cameraView.x0.iterator();
                while (it.hasNext()) {
                    ((CropEventHandler) it.next()).getClass();
                }
                return;
            case 2:
                // The registry call happens at most once per instance; every later run does
                // nothing.
                if (!this.pending) {
                    ((y_2) this.argument).f((n_2) this.target);
                    this.pending = true;
                    return;
                }
                return;
            default:
                // Reached by kind 3: argument must be an Executor at run time or the cast fails.
                // The executor receives a v_2 built from this runnable with code 12.
                target = this.argument;
                ((Executor) target).execute(new v_2(this, 12));
                return;
        }
    }

    /**
     * Kind 0: built by SwipeDismissCallback on release, with pending meaning the view is being
     * dismissed.
     */
    public DeferredAction(SwipeDismissBehavior swipeDismissBehavior, View view, boolean pending) {
        this.kind = 0;
        this.target = swipeDismissBehavior;
        this.argument = view;
        this.pending = pending;
    }

    /**
     * Kind 1: the point argument is not kept.
     */
    public DeferredAction(CameraCallbacks callbacks, boolean pending, PendingCapture pendingCapture, PointF point) {
        this.kind = 1;
        this.target = callbacks;
        this.pending = pending;
        this.argument = pendingCapture;
    }

    /**
     * Kind 3 starts with pending false.
     */
    public DeferredAction(ItemSource itemSource, ItemResolver itemResolver) {
        this.kind = 3;
        this.target = itemSource;
        this.pending = false;
        this.argument = itemResolver;
    }
}
