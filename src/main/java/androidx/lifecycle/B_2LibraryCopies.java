// Left out of the build (build/left-out.txt): the library runnables that R8 merged into androidx.lifecycle.B_2,
// kept here verbatim from the first commit: the default kind (Play Core SplitCompat storage cleanup), 0 (lifecycle
// LiveData's posted-value runnable), 1-3 (androidx.preference), 4-6 (RecyclerView fast-scroller fade, ItemTouchHelper
// auto-scroll, StaggeredGridLayoutManager), 7 (Glide's ActiveResources reference cleaner), 8 (a delayed-task queue),
// 9 and 10 with a() and the billing constructor (Play Billing client), 11 (Glide request manager), 12 (Material
// TextInputLayout end icon), 14 (the flying-sticker fork's StickerView memory wait), 15 (otaliastudios CameraView's
// job queue), 16, 17 and 26 (DiscreteSeekBar marker and thumb), 19 (CountDownLatch), 21 (a toggle drawable), 22 and
// 23 (CameraView GL/texture preview), 27 (androidx.biometric's fingerprint dialog) and 28 (TapTargetView's layout
// step: target bounds, icon tint, outer circle radius, expand animation). No app code builds them; the app's kinds
// (18, 20, 24, 25) are in B_2, and kind 13 in B_2OrphanCases.
package androidx.lifecycle;

import app.auth.PromptFragment;
import app.billing.BillingCallback;
import app.cache.ReferenceCleaner;
import app.cache.refs.ResourceReference;
import app.taptarget.LayoutMeasureListener;
import app.taptarget.OverlayView;
import app.data.TextureDrawer;
import app.data.WorkerLooper;
import app.doc2pdf.SignatureAsyncTask;
import app.drawables.AnimatedMarkerDrawable;
import app.drawables.ThumbDrawable;
import app.graphics.ToggleDrawable;
import app.indicator.IndicatorContainer;
import app.indicator.MarkerView;
import app.media.cache.BackgroundTask;
import app.splits.CleanupTask;
import app.sticker.StickerView;
import app.tasks.TaskRunner;
import app.tasks.ViewHelper;
import app.timer.DelayedQueue;
import app.timer.DelayedTask;
import app.util.PopupHolder;
import camera.compat.DebugLogger;
import camera.engine.Engine;
import camera.preview.GlPreview;
import camera.preview.PreviewBase;
import camera.preview.PreviewReleaseTask;
import camera.preview.TexturePreview;
import camera.size.Ratio;
import camera.tasks.ScheduledTask;
import camera.tasks.TaskQueue;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.u0_2;

import com.ixnetro.DocumentViewer.DocumentReadActivity;
import com.ixnetro.signaturemakerpros.Activities.Scanner_Activity;
import com.ixnetro.signaturemakerpros.Activities.SplashActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.IDCArd.scrapbook.StickerHolderView;
import com.ixnetro.signaturemakerpros.DocumentViewer.ZipActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

final class B_2LibraryCopies
{
    /**
     * The callback is not stored; this always selects kind 10.
     */
    public B_2(final com.android.billingclient.api.b_2 client, final BillingCallback callback) {
        this.a = 10;
        this.b = client;
    }


    private final void a() {
        final TaskQueue queue = (TaskQueue)this.b;
        ScheduledTask dueTask;
        // The lock covers only choosing the task; the running flag keeps a second call from
        // dispatching another task until it is cleared.
        synchronized (queue.lock) {
            final boolean running = queue.running;
            dueTask = null;
            if (!running) {
                final long currentTimeMillis = System.currentTimeMillis();
                // The first due task in queue order is taken, even if a later one has an earlier
                // runAt.
                for (final ScheduledTask task : (ArrayDeque<ScheduledTask>)queue.tasks) {
                    if (task.runAt <= currentTimeMillis) {
                        dueTask = task;
                        break;
                    }
                }
                if (dueTask != null) {
                    queue.running = true;
                }
            }
        }
        if (dueTask != null) {
            final WorkerLooper worker = ((Engine)queue.owner.callback).worker;
            final TaskRunner taskRunner = new TaskRunner(12, queue, dueTask, worker);
            // On the worker thread the task runs at once; from any other thread it is posted to
            // the worker.
            if (Thread.currentThread() == worker.thread) {
                taskRunner.run();
                return;
            }
            worker.handler.post(taskRunner);
        }
    }
    
    @Override
    public final void run() {
        switch (this.a) {
            // Any kind without its own case, including unlisted numbers, runs the split storage
            // cleanup.
            default: {
                try {
                    ((CleanupTask)this.b).storage.cleanup();
                }
                catch (final Exception ex) {
                    Log.e("SplitCompat", "Failed to cleanup splitcompat storage", ex);
                }
                return;
            }
            case 28: {
                final int[] array = new int[2];
                final LayoutMeasureListener layoutMeasureListener = (LayoutMeasureListener)this.b;
                final View targetView = layoutMeasureListener.boundingView;
                final OverlayView overlay = layoutMeasureListener.overlay;
                final Rect targetBounds = overlay.targetBounds;
                final Rect bounds = layoutMeasureListener.target.bounds;
                if (bounds != null) {
                    // Target bounds are screen coordinates; subtracting the overlay's screen
                    // position moves them into overlay coordinates.
                    targetBounds.set(bounds);
                    overlay.getLocationOnScreen(array);
                    overlay.targetBounds.offset(-array[0], -array[1]);
                    if (targetView != null) {
                        final WindowManager windowManager = (WindowManager)layoutMeasureListener.context.getSystemService("window");
                        final DisplayMetrics displayMetrics = new DisplayMetrics();
                        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                        final Rect rect = new Rect();
                        targetView.getWindowVisibleDisplayFrame(rect);
                        final int[] array2 = new int[2];
                        targetView.getLocationInWindow(array2);
                        if (layoutMeasureListener.alignTop) {
                            rect.top = array2[1];
                        }
                        if (layoutMeasureListener.alignBottom) {
                            rect.bottom = array2[1] + targetView.getHeight();
                        }
                        // With clamping, the boundaries are kept between 0 and the display height.
                        if (layoutMeasureListener.clampToScreen) {
                            overlay.topBoundary = Math.max(0, rect.top);
                            overlay.bottomBoundary = Math.min(rect.bottom, displayMetrics.heightPixels);
                        }
                        else {
                            overlay.topBoundary = rect.top;
                            overlay.bottomBoundary = rect.bottom;
                        }
                    }
                    final Drawable icon = overlay.target.icon;
                    if (overlay.tintIcon && icon != null) {
                        // The tinted bitmap is built once and reused; the color filter is removed
                        // afterwards so the shared icon is left unchanged.
                        if (overlay.tintedIcon == null) {
                            overlay.tintedIcon = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                            final Canvas canvas = new Canvas(overlay.tintedIcon);
                            icon.setColorFilter(new PorterDuffColorFilter(overlay.circlePaint.getColor(), PorterDuff.Mode.SRC_ATOP));
                            icon.draw(canvas);
                            icon.setColorFilter(null);
                        }
                    }
                    else {
                        overlay.tintedIcon = null;
                    }
                    overlay.requestFocus();
                    overlay.textBounds = overlay.getTextBounds();
                    final int[] outerCircleCenterPoint = overlay.getOuterCircleCenterPoint();
                    overlay.outerCircleCenter = outerCircleCenterPoint;
                    final int centerPointX = outerCircleCenterPoint[0];
                    final int centerPointY = outerCircleCenterPoint[1];
                    final Rect textBounds = overlay.textBounds;
                    final Rect currentBounds = overlay.targetBounds;
                    final int centerX = currentBounds.centerX();
                    final int centerY = currentBounds.centerY();
                    // The target area is grown by 10 percent of its radius, so radius 40 gives a
                    // square of half-width 44 around the target center.
                    final int inset = (int)(overlay.targetRadius * 1.1f);
                    final Rect rect2 = new Rect(centerX, centerY, centerX, centerY);
                    rect2.inset(-inset, -inset);
                    // The outer circle must reach both the text and the grown target area from its
                    // center, plus padding.
                    overlay.outerCircleRadius = Math.max(OverlayView.maxDistance(textBounds, centerPointX, centerPointY), OverlayView.maxDistance(rect2, centerPointX, centerPointY)) + overlay.radiusPadding;
                    // The expand animation starts only on the first layout pass.
                    if (!overlay.shown) {
                        overlay.dismissed = false;
                        overlay.expandAnimation.start();
                        overlay.shown = true;
                    }
                    return;
                }
                // Reached only when the target has no bounds yet.
                throw new IllegalStateException("Requesting bounds that are not set! Make sure your target is ready");
            }
            case 27: {
                final PromptFragment fragment = (PromptFragment)this.b;
                final Context context = fragment.getContext();
                // Nothing happens when the fragment is no longer attached to a context.
                if (context != null) {
                    fragment.viewModel.setState(1);
                    fragment.viewModel.setMessage(context.getString(2132017730));
                    return;
                }
                return;
            }
            case 26: {
                final DiscreteSeekBar discreteSeekBar = (DiscreteSeekBar)this.b;
                final ThumbDrawable thumb = discreteSeekBar.a;
                if (!discreteSeekBar.isInEditMode()) {
                    // The thumb opens 100 ms later; openPending marks that this is still
                    // outstanding.
                    thumb.scheduleSelf(thumb.openTask, SystemClock.uptimeMillis() + 100L);
                    thumb.openPending = true;
                    final PopupHolder popup = discreteSeekBar.B0;
                    final Rect bounds = thumb.getBounds();
                    final IndicatorContainer container = (IndicatorContainer)popup.popupView;
                    if (popup.showing) {
                        container.marker.animateOpen();
                    }
                    else {
                        final IBinder windowToken = discreteSeekBar.getWindowToken();
                        // Without a window token the seek bar is not attached, and no popup is
                        // shown.
                        if (windowToken != null) {
                            final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                            layoutParams.gravity = 8388659;
                            layoutParams.width = -1;
                            layoutParams.height = -1;
                            layoutParams.format = -3;
                            layoutParams.flags = ((layoutParams.flags & ~0x68218) | 0x8218);
                            layoutParams.type = 1000;
                            layoutParams.token = windowToken;
                            layoutParams.softInputMode = 3;
                            final StringBuilder sb = new StringBuilder();
                            sb.append("DiscreteSeekBar Indicator:");
                            sb.append(Integer.toHexString(popup.hashCode()));
                            layoutParams.setTitle(sb.toString());
                            layoutParams.gravity = 8388659;
                            final int bottom = bounds.bottom;
                            final DisplayMetrics displayMetrics2 = discreteSeekBar.getResources().getDisplayMetrics();
                            final Point point = (Point)popup.screenSize;
                            point.set(displayMetrics2.widthPixels, displayMetrics2.heightPixels);
                            container.measure(View.MeasureSpec.makeMeasureSpec(point.x, 1073741824), View.MeasureSpec.makeMeasureSpec(point.y, Integer.MIN_VALUE));
                            final MarkerView marker = container.marker;
                            final int measuredHeight = container.getMeasuredHeight();
                            final int paddingBottom = marker.getPaddingBottom();
                            final int[] location = (int[])popup.location;
                            discreteSeekBar.getLocationInWindow(location);
                            layoutParams.x = 0;
                            // Places the popup so its bottom sits at the thumb's bottom plus
                            // marker padding; with a window y of 500, thumb bottom 60, height 200
                            // and padding 10, y is 370.
                            layoutParams.y = location[1] - measuredHeight + bottom + paddingBottom;
                            layoutParams.width = point.x;
                            layoutParams.height = measuredHeight;
                            // showing is set before addView, so a later call animates the existing
                            // marker instead of adding the view twice.
                            popup.showing = true;
                            popup.moveTo(bounds.centerX());
                            ((WindowManager)popup.windowManager).addView(container, layoutParams);
                            marker.animateOpen();
                        }
                    }
                }
                return;
            }
            case 23: {
                final PreviewBase preview = (TexturePreview)this.b;
                // Any zero size returns early, avoiding a division by zero in the ratios.
                if (preview.surfaceHeight == 0 || preview.surfaceWidth == 0 || preview.viewHeight == 0 || preview.viewWidth == 0) {
                    return;
                }
                final Ratio viewRatio = Ratio.of(preview.viewWidth, preview.viewHeight);
                final Ratio surfaceRatio = Ratio.of(preview.surfaceWidth, preview.surfaceHeight);
                float scaleX;
                float scaleY;
                // Only one axis is stretched, so the view is filled and the other side is cropped;
                // ratios 0.5625 and 0.75 give scaleX 1.333 and scaleY 1.
                if (viewRatio.toFloat() >= surfaceRatio.toFloat()) {
                    scaleX = 1.0f;
                    scaleY = viewRatio.toFloat() / surfaceRatio.toFloat();
                }
                else {
                    scaleX = surfaceRatio.toFloat() / viewRatio.toFloat();
                    scaleY = 1.0f;
                }
                ((TextureView)preview.view).setScaleX(scaleX);
                ((TextureView)preview.view).setScaleY(scaleY);
                // Stretch of up to 2 percent does not count as cropping.
                preview.cropping = (scaleX > 1.02f || scaleY > 1.02f);
                final DebugLogger log = PreviewBase.LOG;
                log.log(1, "crop:", "applied scaleX=", scaleX);
                log.log(1, "crop:", "applied scaleY=", scaleY);
                return;
            }
            case 22: {
                final GlPreview glPreview = ((PreviewReleaseTask)this.b).preview.renderer;
                final SurfaceTexture surfaceTexture = glPreview.surfaceTexture;
                if (surfaceTexture != null) {
                    // The frame listener is cleared before release so no frame callback reaches a
                    // released texture.
                    surfaceTexture.setOnFrameAvailableListener(null);
                    glPreview.surfaceTexture.release();
                    // Fields are nulled so a second run skips the release.
                    glPreview.surfaceTexture = null;
                }
                final TextureDrawer drawer = glPreview.textureDrawer;
                if (drawer != null) {
                    drawer.release();
                    glPreview.textureDrawer = null;
                }
                return;
            }
            case 21: {
                final ToggleDrawable drawable = (ToggleDrawable)this.b;
                drawable.setActive(true);
                drawable.invalidateSelf();
                return;
            }
            case 19: {
                ((CountDownLatch)this.b).countDown();
                return;
            }
            case 17: {
                final ThumbDrawable thumb = (ThumbDrawable)this.b;
                thumb.opened = true;
                thumb.invalidateSelf();
                thumb.openPending = false;
                return;
            }
            case 16: {
                final long uptimeMillis = SystemClock.uptimeMillis();
                final AnimatedMarkerDrawable drawable = (AnimatedMarkerDrawable)this.b;
                final B_2 updater = drawable.updater;
                final long elapsed = uptimeMillis - drawable.startTime;
                final int duration = drawable.duration;
                // elapsed / duration is the raw progress; 80 ms of a 200 ms run gives 0.4 before
                // interpolation.
                if (elapsed < duration) {
                    final float interpolation = drawable.interpolator.getInterpolation(elapsed / (float)duration);
                    // The next frame is scheduled about 16 ms ahead before this frame's progress
                    // is applied.
                    drawable.scheduleSelf(updater, uptimeMillis + 16L);
                    AnimatedMarkerDrawable.applyProgress(drawable, interpolation);
                }
                else {
                    // At the end progress is forced to exactly 1, and the listener learns which
                    // direction finished.
                    drawable.unscheduleSelf(updater);
                    drawable.running = false;
                    AnimatedMarkerDrawable.applyProgress(drawable, 1.0f);
                    final MarkerView listener = drawable.listener;
                    if (listener != null) {
                        if (drawable.reversed) {
                            listener.onReverseComplete();
                        }
                        else {
                            listener.onForwardComplete();
                        }
                    }
                }
                return;
            }
            case 15: {
                this.a();
                return;
            }
            case 14: {
                final float freeMemory = Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory();
                final StickerView stickerView = (StickerView)this.b;
                // Needs more than width times height times 4 bytes times 2 of heap not yet taken;
                // 1000 by 1000 needs over 8,000,000 bytes.
                if (freeMemory > stickerView.imageWidth * stickerView.imageHeight * 4.0f * 2.0f) {
                    stickerView.waitingForMemory = false;
                    stickerView.initBitmap();
                }
                else {
                    // Not enough memory yet, so the same runnable is posted again to retry later.
                    stickerView.post(this);
                }
                return;
            }
            case 12: {
                final View view = ((TextInputLayout)this.b).c.r;
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            }
            case 11: {
                final com.bumptech.glide.l_2 request = (com.bumptech.glide.l_2)this.b;
                request.c.a(request);
                return;
            }
            case 10: {
                final com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2)this.b;
                final com.android.billingclient.api.e_2 result = com.android.billingclient.api.B_2.l;
                client.v(24, 3, result);
                final String message = result.b;
                return;
            }
            case 9: {
                final com.android.billingclient.api.r_2 request = (com.android.billingclient.api.r_2)this.b;
                final com.android.billingclient.api.b_2 client = request.b;
                // The client's state is set to 0 before the result is logged and handed to the
                // request.
                client.n(0);
                final com.android.billingclient.api.e_2 result = com.android.billingclient.api.B_2.l;
                client.v(24, 6, result);
                request.a(result);
                return;
            }
            case 8: {
                final DelayedQueue delayedQueue = (DelayedQueue)this.b;
                final ConcurrentLinkedQueue queue = delayedQueue.queue;
                if (queue.isEmpty()) {
                    return;
                }
                final long nanoTime = System.nanoTime();
                final Iterator iterator = queue.iterator();
                while (iterator.hasNext()) {
                    final DelayedTask task = (DelayedTask)iterator.next();
                    // Scanning stops at the first task not yet due, which assumes tasks are queued
                    // in deadline order.
                    if (task.deadline > nanoTime) {
                        break;
                    }
                    // remove succeeds for only one caller, so each task is dispatched once even
                    // with concurrent runs.
                    if (queue.remove(task)) {
                        delayedQueue.dispatcher.dispatch(task);
                    }
                }
                return;
            }
            case 7: {
                final ReferenceCleaner cleaner = (ReferenceCleaner)this.b;
                // Blocks on the reference queue and cleans each enqueued reference; this case
                // returns only when the thread is interrupted.
                while (true) {
                    try {
                        while (true) {
                            cleaner.cleanUp((ResourceReference)((ReferenceQueue)cleaner.queue).remove());
                        }
                    }
                    catch (final InterruptedException ex2) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 6: {
                ((StaggeredGridLayoutManager)this.b).H0();
                return;
            }
            case 5: {
                final androidx.recyclerview.widget.G_2 touchHelper = (androidx.recyclerview.widget.G_2)this.b;
                if (touchHelper.c != null) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    long elapsed;
                    // Long.MIN_VALUE marks that no auto-scroll is in progress, so elapsed starts
                    // at 0.
                    if (touchHelper.B == Long.MIN_VALUE) {
                        elapsed = 0L;
                    }
                    else {
                        elapsed = currentTimeMillis - touchHelper.B;
                    }
                    final androidx.recyclerview.widget.c0_2 layoutManager = touchHelper.r.getLayoutManager();
                    if (touchHelper.A == null) {
                        touchHelper.A = new Rect();
                    }
                    final View itemView = touchHelper.c.a;
                    final Rect itemBounds = touchHelper.A;
                    final RecyclerView recyclerView = layoutManager.b;
                    if (recyclerView == null) {
                        itemBounds.set(0, 0, 0, 0);
                    }
                    else {
                        itemBounds.set(recyclerView.O(itemView));
                    }
                    int scrollX = 0;
                    if (layoutManager.d()) {
                        // A negative overshoot past the left padding scrolls left; a positive one
                        // past the right edge scrolls right.
                        final int left = (int)(touchHelper.j + touchHelper.h);
                        final int overLeft = left - touchHelper.A.left - touchHelper.r.getPaddingLeft();
                        final float h = touchHelper.h;
                        if (h < 0.0f && overLeft < 0) {
                            scrollX = overLeft;
                        }
                        else if (h > 0.0f) {
                            scrollX = left + touchHelper.c.a.getWidth() + touchHelper.A.right - (touchHelper.r.getWidth() - touchHelper.r.getPaddingRight());
                            if (scrollX <= 0) {
                                scrollX = 0;
                            }
                        }
                    }
                    int scrollY = 0;
                    if (layoutManager.e()) {
                        // The same rule is applied vertically against the top and bottom padding.
                        final int top = (int)(touchHelper.k + touchHelper.i);
                        final int overTop = top - touchHelper.A.top - touchHelper.r.getPaddingTop();
                        final float i = touchHelper.i;
                        if (i < 0.0f && overTop < 0) {
                            scrollY = overTop;
                        }
                        else if (i > 0.0f) {
                            final int overBottom = top + touchHelper.c.a.getHeight() + touchHelper.A.bottom - (touchHelper.r.getHeight() - touchHelper.r.getPaddingBottom());
                            if (overBottom > 0) {
                                scrollY = overBottom;
                            }
                        }
                    }
                    int scrolledX;
                    if (scrollX != 0) {
                        final int width = touchHelper.c.a.getWidth();
                        touchHelper.r.getWidth();
                        scrolledX = touchHelper.m.e(touchHelper.r, width, scrollX, elapsed);
                    }
                    else {
                        scrolledX = 0;
                    }
                    int scrolledY;
                    if (scrollY != 0) {
                        final int height = touchHelper.c.a.getHeight();
                        touchHelper.r.getHeight();
                        scrolledY = touchHelper.m.e(touchHelper.r, height, scrollY, elapsed);
                    }
                    else {
                        scrolledY = 0;
                    }
                    // With nothing to scroll, the start time is reset so the next scroll restarts
                    // its timing.
                    if (scrolledX == 0 && scrolledY == 0) {
                        touchHelper.B = Long.MIN_VALUE;
                    }
                    else {
                        if (touchHelper.B == Long.MIN_VALUE) {
                            touchHelper.B = currentTimeMillis;
                        }
                        touchHelper.r.scrollBy(scrolledX, scrolledY);
                        final u0_2 selected = touchHelper.c;
                        if (selected != null) {
                            touchHelper.q(selected);
                        }
                        touchHelper.r.removeCallbacks(touchHelper.s);
                        final View view = touchHelper.r;
                        final WeakHashMap viewMap = ViewHelper.viewMap;
                        // Reposted for the next animation frame while scrolling continues.
                        view.postOnAnimation(this);
                    }
                    return;
                }
                return;
            }
            case 4: {
                final androidx.recyclerview.widget.w_2 scrollBar = (androidx.recyclerview.widget.w_2)this.b;
                final ValueAnimator animator = scrollBar.z;
                final int state = scrollBar.A;
                // Only states 1 and 2 fade out; state 1 first cancels the running animation.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                }
                else {
                    animator.cancel();
                }
                scrollBar.A = 3;
                // Fades from the current animated value down to 0 over 500 ms.
                animator.setFloatValues(new float[] { (float)animator.getAnimatedValue(), 0.0f });
                animator.setDuration(500);
                animator.start();
                return;
            }
            case 3: {
                ((androidx.preference.t_2)this.b).p();
                return;
            }
            case 2: {
                final ViewGroup container = ((androidx.preference.q_2)this.b).c;
                container.focusableViewAvailable(container);
                return;
            }
            case 1: {
                ((androidx.preference.b_2)this.b).m();
                return;
            }
            case 0: {
                final F_2 holder = (F_2)this.b;
                final Object pending;
                // The pending value is swapped out under the lock so each value is passed on at
                // most once; k runs outside the lock.
                synchronized (holder.a) {
                    pending = holder.f;
                    holder.f = F_2.k;
                }
                holder.k(pending);
                return;
            }
        }
    }
}
