package app.dispatch;

import app.viewutil.ViewHelper;
import app.queue.PendingTask;
import app.queue.SequentialExecutor;
import app.executor.SerialExecutor;
import app.executor.SerialTask;
import app.executor.TaskKey;
import app.log.Closeables;
import app.data.ResultKt;
import app.util.Intrinsics;
import app.render.RenderTarget;
import app.render.AttachListener;
import app.runner.ReleaseHolder;
import app.database.schema.DatabaseHolder;
import app.camera.CameraController;
import app.camera.FocusRequest;
import app.camera.CancelFocusRequest;
import app.camera.FocusRequestHolder;
import app.camera.CameraPresenter;
import app.camera.FocusStep;
import app.camera.step.CameraStep;
import app.camera.step.StepChain;
import app.camera.basic.ExposureStep;
import app.camera.model.FocusArea;
import app.drag.DragHelper;
import app.menu.PanelMenu;
import app.sheet.SheetSettler;
import android.graphics.PointF;
import android.hardware.Camera;
import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import app.tasks.TaskSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Date;
import android.view.Window;
import android.view.animation.AnimationUtils;
import androidx.appcompat.app.H_2;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.t0;
import androidx.core.widget.a_2;
import androidx.core.widget.d_2;
import com.ashokvarma.bottomnavigation.behaviour.BottomVerticalScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.x_2;
import com.warkiz.widget.IndicatorSeekBar;
import java.util.Arrays;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

/**
 * Left out of the build: the library runnables once merged into TaskRunnable, moved verbatim: Room's auto-closer and
 * invalidation helpers, Guava/CameraX futures and SequentialExecutor draining, IndicatorSeekBar, material's bottom
 * sheet settler and bottom-navigation scroll behaviour, the legacy camera focus/parameters steps, appcompat's
 * ToolbarActionBar, DropDownListView, Toolbar and AutoScrollHelper; from TaskRunnableOrphanCases, Firebase Remote
 * Config's realtime stream start (ConfigRealtimeHttpClient: backoff check, then both connection tasks; kind 0),
 * androidx ViewDragHelper's idle reset (kind 12) and ViewPager's end-of-scroll runnable (kind 24).
 */
public final class TaskRunnableLibraryCopies implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnableLibraryCopies(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * If drainSequentially ends with an Error, runState goes back to 1 under the queue lock so a
     * later submission can start a new drain. The Error is rethrown unchanged.
     */
    private final void drainOnError() {
        try {
            drainSequentially();
        } catch (Error error) {
            synchronized (((SequentialExecutor) this.target).queue) {
                ((SequentialExecutor) this.target).runState = 1;
            }
            throw error;
        }
    }

    /**
     * Polls under the executor's lock but runs each task outside it, so new tasks can be queued
     * while one runs. Stops as soon as the queue is empty. A task must carry a non-null key.
     */
    private final void processQueue() {
        while (true) {
            SerialExecutor serialExecutor = (SerialExecutor) this.target;
            SerialTask task;
            synchronized (serialExecutor) {
                task = serialExecutor.poll();
            }
            if (task == null) {
                return;
            }
            TaskKey taskKey = task.key;
            Intrinsics.checkNotNull(taskKey);
            SerialExecutor owner = (SerialExecutor) this.target;
            boolean loggable = SerialExecutor.LOG.isLoggable(Level.FINE);
            // Timing is measured only when FINE logging is on. Otherwise nanoTime stays -1 and is
            // never read.
            long nanoTime;
            if (loggable) {
                nanoTime = System.nanoTime();
                ResultKt.log(task, taskKey, "starting");
            } else {
                nanoTime = -1;
            }
            try {
                SerialExecutor.runTask(owner, task);
            } catch (Throwable throwable) {
                // Before the failure propagates, this runnable is handed back to the executor so
                // the remaining queued tasks still drain on another thread.
                try {
                    ((ThreadPoolExecutor) owner.config.executor).execute(this);
                    throw throwable;
                } finally {
                    if (loggable) {
                        ResultKt.log(task, taskKey, "failed a run in " + ResultKt.formatDuration(System.nanoTime() - nanoTime));
                    }
                }
            }
            if (loggable) {
                ResultKt.log(task, taskKey, "finished run in " + ResultKt.formatDuration(System.nanoTime() - nanoTime));
            }
        }
    }

    /**
     * Clearing renderScheduled first lets a request made during this pass schedule another one
     * rather than being lost.
     */
    private final void refreshWhenAttached() {
        synchronized (this) {
            ((RenderTarget) this.target).renderScheduled = false;
        }
        // Discard everything still waiting in the pending queue
        while (RenderTarget.pendingQueue.poll() != null) {
        }

        // While the view is detached, rendering waits for the attach listener. Removing the
        // listener before adding it keeps it registered at most once, however often this runs.
        if (!((RenderTarget) this.target).view.isAttachedToWindow()) {
            View view = ((RenderTarget) this.target).view;
            AttachListener attachListener = RenderTarget.ATTACH_LISTENER;
            view.removeOnAttachStateChangeListener(attachListener);
            ((RenderTarget) this.target).view.addOnAttachStateChangeListener(attachListener);
            return;
        }
        RenderTarget renderTarget = (RenderTarget) this.target;
        // A call that arrives during render() only flushes pending work and never starts a nested
        // render.
        if (renderTarget.rendering) {
            renderTarget.flushPending();
        } else if (renderTarget.canRender()) {
            renderTarget.rendering = true;
            renderTarget.render();
            renderTarget.rendering = false;
        }
    }

    /**
     * Only one drain runs at a time. State 4 marks a drain in progress, and a second caller that
     * finds it returns at once. State 1 is set under the same lock as the final empty poll, so a
     * submitter holding that lock never sees 4 after the queue has gone empty.
     */
    public void drainSequentially() {
        int started = 0;
        boolean interrupted = false;
        try {
            while (true) {
                Runnable runnable;
                synchronized (((SequentialExecutor) this.target).queue) {
                    // The start check runs once per drain. runCount grows by one for each drain
                    // started.
                    if (started == 0) {
                        SequentialExecutor sequentialExecutor = (SequentialExecutor) this.target;
                        if (sequentialExecutor.runState == 4) {
                            return;
                        }
                        sequentialExecutor.runCount++;
                        sequentialExecutor.runState = 4;
                        started = 1;
                    }
                    runnable = (Runnable) ((SequentialExecutor) this.target).queue.poll();
                    if (runnable == null) {
                        ((SequentialExecutor) this.target).runState = 1;
                        return;
                    }
                }
                // Clearing the interrupt flag before each runnable keeps one task's interrupt from
                // reaching the next. The flag is remembered and restored in the finally block.
                interrupted |= Thread.interrupted();
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    Closeables.log("SequentialExecutor", "Exception while executing runnable ".concat(runnable.toString()), e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }


    /**
     * The behaviour argument is not kept. Only the view is stored, as kind 22.
     */
    public TaskRunnableLibraryCopies(BottomVerticalScrollBehavior bottomVerticalScrollBehavior, View view) {
        this.kind = 22;
        this.target = view;
    }

    /**
     * The location argument is not kept. Only the controller is stored, as kind 20.
     */
    public TaskRunnableLibraryCopies(CameraController cameraController, Location location) {
        this.kind = 20;
        this.target = cameraController;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                DatabaseHolder databaseHolder = (DatabaseHolder) this.target;
                // getAndSet(null) lets exactly one caller remove the pending callback. If the
                // reference was already cleared, nothing is done.
                if (((PendingTask) databaseHolder.pendingTask).reference.getAndSet(null) != null) {
                    ((Handler) databaseHolder.handler).removeCallbacks((PendingTask) databaseHolder.pendingTask);
                    return;
                }
                return;
            case 4:
                drainOnError();
                return;
            case 5:
                ((x_2) this.target).cancel(true);
                return;
            case 6:
                ReleaseHolder releaseHolder = (ReleaseHolder) this.target;
                releaseHolder.data = null;
                releaseHolder.listener = null;
                return;
            case 11:
                ((IndicatorSeekBar) this.target).requestLayout();
                return;
            case 15:
                processQueue();
                return;
            case 16:
                refreshWhenAttached();
                return;
            case 17:
                SheetSettler sheetSettler = (SheetSettler) this.target;
                // Cleared first so that a new settle request made from here can post again.
                sheetSettler.settlePending = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetSettler.sheet;
                DragHelper dragHelper = bottomSheetBehavior.viewDragHelper;
                // While the helper is still dragging, settling is retried through settleTo. Once
                // the behaviour reports STATE_SETTLING (2), the target state is applied instead.
                if (dragHelper != null && dragHelper.isDragging()) {
                    sheetSettler.settleTo(sheetSettler.targetState);
                    return;
                } else if (bottomSheetBehavior.state == 2) {
                    bottomSheetBehavior.P(sheetSettler.targetState);
                    return;
                } else {
                    return;
                }
            case 18:
                FocusRequest focusRequest = (FocusRequest) this.target;
                ((CameraController) focusRequest.owner).focusManager.focusOn((FocusArea) focusRequest.area, false, (PointF) focusRequest.point);
                return;
            case 19:
                CancelFocusRequest cancelFocusRequest = (CancelFocusRequest) this.target;
                ((CameraController) cancelFocusRequest.request.owner).camera.cancelAutoFocus();
                Camera.Parameters currentParameters = ((CameraController) cancelFocusRequest.request.owner).camera.getParameters();
                int maxNumFocusAreas = currentParameters.getMaxNumFocusAreas();
                int maxNumMeteringAreas = currentParameters.getMaxNumMeteringAreas();
                // Areas are reset only when the device reports support for them, that is when the
                // maximum is above 0.
                if (maxNumFocusAreas > 0) {
                    currentParameters.setFocusAreas(null);
                }
                if (maxNumMeteringAreas > 0) {
                    currentParameters.setMeteringAreas(null);
                }
                ((CameraController) cancelFocusRequest.request.owner).applyParameters(currentParameters);
                ((CameraController) cancelFocusRequest.request.owner).camera.setParameters(currentParameters);
                return;
            case 20:
                CameraController cameraController = (CameraController) this.target;
                Camera.Parameters cameraParameters = cameraController.camera.getParameters();
                cameraController.configureParameters(cameraParameters);
                cameraController.camera.setParameters(cameraParameters);
                return;
            case 21:
                CameraPresenter cameraPresenter = (CameraPresenter) ((FocusRequest) ((FocusRequestHolder) this.target).request).owner;
                int focusMode = CameraPresenter.defaultFocusMode;
                // The chain runs in array order, focus before exposure.
                CameraStep[] steps = {new FocusStep(cameraPresenter, 0), new ExposureStep(1)};
                new StepChain(Arrays.asList(steps)).run(cameraPresenter);
                return;
            case 22:
                ((View) this.target).getHeight();
                return;
            case 26:
                H_2 actionBar = (H_2) this.target;
                Window.Callback callback = actionBar.b;
                Menu menu = actionBar.d0();
                PanelMenu panelMenu = menu instanceof PanelMenu ? (PanelMenu) menu : null;
                // Updates are suspended so clearing and rebuilding the menu does not refresh it at
                // every step. The finally block resumes them even if a callback throws.
                if (panelMenu != null) {
                    panelMenu.suspendUpdates();
                }
                try {
                    menu.clear();
                    // If creating or preparing the panel fails, the menu is left empty rather than
                    // half built.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (panelMenu != null) {
                        panelMenu.resumeUpdates();
                    }
                }
                return;
            case 27:
                t0 listView = (t0) this.target;
                listView.q0 = null;
                listView.drawableStateChanged();
                return;
            case 0:
                SplitViewModel splitViewModel = (SplitViewModel) this.target;
                // The check and the setRefreshing flag share one lock, so only one caller starts a
                // refresh.
                synchronized (splitViewModel) {
                    if (splitViewModel.shouldRefresh()) {
                        splitViewModel.setRefreshing(true);
                    } else {
                        return;
                    }
                }
                BackoffState backoffState = splitViewModel.adapter.getCurrentList();
                // Until backoffState.expiry has passed, the cached files are used and no task is
                // started.
                if (new Date(splitViewModel.clock.currentTimeMillis()).before(backoffState.expiry)) {
                    splitViewModel.loadFiles();
                    return;
                }
                TaskSource taskSource = (TaskSource) splitViewModel.taskSource;
                Task task = taskSource.getPrimaryTask();
                Task task2 = taskSource.getSecondaryTask();
                // whenAllComplete succeeds even when either task fails, so the listener always
                // runs and has to look at both results itself.
                Task continueWithTask = Tasks.whenAllComplete(task, task2).continueWithTask(splitViewModel.executor, new ChooserClickListener(0, splitViewModel, task, task2));
                Tasks.whenAllComplete(continueWithTask).continueWith(splitViewModel.executor, new ConsumerCallback(3, splitViewModel, continueWithTask));
                return;
            case 12:
                ((DragHelper) this.target).setDragState(0);
                return;
            case 24:
                ViewPager viewPager = (ViewPager) this.target;
                // 0 is SCROLL_STATE_IDLE.
                viewPager.setScrollState(0);
                viewPager.q();
                return;
            case 28:
                ((Toolbar) this.target).v();
                return;
            default:
                d_2 autoScrollHelper = (d_2) this.target;
                t0 scrollTarget = autoScrollHelper.c;
                a_2 scroller = autoScrollHelper.a;
                if (autoScrollHelper.q0) {
                    // The first frame of a run resets the scroller's start and frame times and its
                    // g field to -1.
                    if (autoScrollHelper.o0) {
                        autoScrollHelper.o0 = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scroller.e = currentAnimationTimeMillis;
                        scroller.g = -1L;
                        scroller.f = currentAnimationTimeMillis;
                        scroller.h = 0.5f;
                    }
                    // Scrolling goes on while g is not positive or its window g + i has not ended.
                    // Otherwise q0 is cleared and the runnable is not posted again.
                    if (scroller.g <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.g + scroller.i) {
                        if (autoScrollHelper.e()) {
                            // A single ACTION_CANCEL (3) goes to the list before the first scroll
                            // step.
                            if (autoScrollHelper.p0) {
                                autoScrollHelper.p0 = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                                scrollTarget.onTouchEvent(cancelEvent);
                                cancelEvent.recycle();
                            }
                            if (scroller.f == 0) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long now = AnimationUtils.currentAnimationTimeMillis();
                            float value = scroller.a(now);
                            long elapsed = now - scroller.f;
                            scroller.f = now;
                            // Delta is elapsed × (4v − 4v²) × d. The curve peaks at 1 when v is
                            // 0.5 and is 0 when v is 0 or 1. For example, 16 ms elapsed, v = 0.5
                            // and d = 2 give a delta of 32.
                            int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.d);
                            autoScrollHelper.s0.scrollListBy(delta);
                            WeakHashMap animators = ViewHelper.animators;
                            // Reposting for the next frame keeps the scroll going until one of the
                            // stop conditions clears q0.
                            scrollTarget.postOnAnimation(this);
                            return;
                        }
                        autoScrollHelper.q0 = false;
                        return;
                    }
                    autoScrollHelper.q0 = false;
                    return;
                }
                return;
        }
    }
}
