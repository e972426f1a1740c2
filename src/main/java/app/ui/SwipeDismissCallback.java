/*
 * Drives a swipe-to-dismiss drag. It records where a drag starts, clamps horizontal motion to the
 * allowed direction and fades the view with distance. On release it decides whether to dismiss and
 * settles the view either one width aside or back to its start. A settle in progress is followed
 * by a DeferredAction posted each frame, and dismissal is reported through the behavior's
 * DelegateHolder. originalLeft and activePointer are shared between capture, movement and release,
 * and -1 in activePointer means no drag is active.
 */
package app.ui;

import app.tasks.ViewStateCache;

import app.cache.DelegateHolder;

import app.data.RequestQueue;

import app.token.TokenHolder;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissCallback extends com.bumptech.glide.c_2 {
    public final SwipeDismissBehavior dismissBehavior;
    public int originalLeft;
    public int activePointer;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.dismissBehavior = swipeDismissBehavior;
        // -1 lets any pointer capture the view.
        activePointer = -1;
    }

    /**
     * Captures the drag: the current left edge becomes the baseline for clamping, fading and the
     * release decision. Flag d is set only for the duration of the parent request.
     */
    @Override
    public final void J(View view, int pointerId) {
        activePointer = pointerId;
        originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = dismissBehavior;
            swipeDismissBehavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.d = false;
        }
    }

    /**
     * State 0 resumes the delegate's token in RequestQueue, states 1 and 2 pause it, and any other
     * value does nothing.
     */
    @Override
    public final void K(int i) {
        DelegateHolder delegateHolder = dismissBehavior.b;
        if (delegateHolder != null) {
            TokenHolder tokenHolder = (TokenHolder) delegateHolder.delegate;
            if (i == 0) {
                RequestQueue.getInstance().resume(tokenHolder.token);
            } else if (i == 1 || i == 2) {
                RequestQueue.getInstance().pause(tokenHolder.token);
            }
        }
    }

    @Override
    public final void L(View view, int left, int top) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = dismissBehavior;
        // f and g are fractions of the width. Example: width 400, f 0.1, g 0.6 give fadeStart 40
        // and fadeEnd 240, so a distance of 140 gives alpha 1 - 100/200 = 0.5.
        float fadeStart = width * swipeDismissBehavior.f;
        float fadeEnd = view.getWidth() * swipeDismissBehavior.g;
        float distance = Math.abs(left - originalLeft);
        if (distance <= fadeStart) {
            view.setAlpha(1.0f);
        } else if (distance >= fadeEnd) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - fadeStart) / (fadeEnd - fadeStart))), 1.0f));
        }
    }

    @Override
    public final void M(View view, float xVelocity, float yVelocity) {
        boolean dismiss;
        int targetLeft;
        // Releasing ends the drag, so the next capture may come from any pointer.
        this.activePointer = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = dismissBehavior;
        if (xVelocity != 0.0f) {
            WeakHashMap weakHashMap = ViewStateCache.tags;
            boolean rtl = view.getLayoutDirection() == 1;
            int direction = swipeDismissBehavior.e;
            // Direction 2 dismisses either way; 0 and 1 only toward one side, mirrored for RTL
            if (direction == 2) {
                dismiss = true;
            } else if (direction == 0) {
                dismiss = rtl ? xVelocity < 0.0f : xVelocity > 0.0f;
            } else if (direction == 1) {
                dismiss = rtl ? xVelocity > 0.0f : xVelocity < 0.0f;
            } else {
                dismiss = false;
            }
        } else {
            // With no fling, the view dismisses once it is dragged at least half its width; at
            // width 300 that is 150 pixels either way.
            int distance = view.getLeft() - this.originalLeft;
            int round = Math.round(view.getWidth() * 0.5f);
            dismiss = Math.abs(distance) >= round;
        }
        // A leftward fling goes left; otherwise the view goes to the side it is on. Example:
        // originalLeft 0, width 300, left 200 and velocity 0 give targetLeft 300.
        if (dismiss) {
            if (xVelocity < 0.0f) {
                targetLeft = this.originalLeft - width;
            } else if (view.getLeft() >= this.originalLeft) {
                targetLeft = this.originalLeft + width;
            } else {
                targetLeft = this.originalLeft - width;
            }
        } else {
            targetLeft = this.originalLeft;
        }
        // A true return means a settle animation started, so completion is reported by
        // DeferredAction. Otherwise the view is already in place and onDismiss runs at once.
        if (swipeDismissBehavior.a.settleAt(targetLeft, view.getTop())) {
            DeferredAction settleAction = new DeferredAction(swipeDismissBehavior, view, dismiss);
            WeakHashMap weakHashMap2 = ViewStateCache.tags;
            view.postOnAnimation(settleAction);
            return;
        }
        if (dismiss) {
            DelegateHolder delegateHolder = swipeDismissBehavior.b;
            if (delegateHolder != null) {
                delegateHolder.onDismiss(view);
            }
        }
    }

    /**
     * Clamps the horizontal position. Direction 0 in LTR allows [originalLeft,
     * originalLeft+width], RTL mirrors it, direction 1 is the reverse, and any other value allows
     * both sides. Example: originalLeft 0, width 300, direction 0, LTR and i = -50 give 0.
     */
    @Override
    public final int c(View view, int i) {
        int min;
        int max;
        WeakHashMap weakHashMap = ViewStateCache.tags;
        boolean rtl = view.getLayoutDirection() == 1;
        SwipeDismissBehavior swipeDismissBehavior = dismissBehavior;
        int direction = swipeDismissBehavior.e;
        if (direction == 0) {
            if (rtl) {
                min = this.originalLeft - view.getWidth();
                max = this.originalLeft;
            } else {
                min = this.originalLeft;
                max = view.getWidth() + min;
            }
        } else if (direction != 1) {
            min = this.originalLeft - view.getWidth();
            max = view.getWidth() + this.originalLeft;
        } else if (rtl) {
            min = this.originalLeft;
            max = view.getWidth() + min;
        } else {
            min = this.originalLeft - view.getWidth();
            max = this.originalLeft;
        }
        return Math.min(Math.max(min, i), max);
    }

    /**
     * Capture is allowed only when no drag is active or the same pointer returns, and the
     * behavior's A check accepts the view.
     */
    @Override
    public final boolean c0(View view, int i) {
        int pointer = this.activePointer;
        return (pointer == -1 || pointer == i) && dismissBehavior.A(view);
    }

    /**
     * Vertical movement is locked to the current top.
     */
    @Override
    public final int d(View view, int i) {
        return view.getTop();
    }

    /**
     * The horizontal drag range reported is the view's width.
     */
    @Override
    public final int v(View view) {
        return view.getWidth();
    }
}
