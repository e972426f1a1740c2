package app.runner;

import taskqueue.DiskLruCacheEditor;
import taskqueue.RefCountedResource;
import android.animation.ObjectAnimator;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import androidx.work.Worker;
import com.balysv.materialripple.MaterialRippleLayout;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzrr;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.x_2;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.otaliastudios.cameraview.CameraView;
import app.ActionHolder;
import app.executor.SequentialExecutor;
import app.error.ErrorCodeException;
import app.data.ImageFilters;
import pickerstate.LoadStatus;
import pickerstate.ImageLoadResult;
import pickerui.ImagePickerViewModel;
import flyingsticker.StickerItem;
import cleanup.TrackedReference;
import futures.FutureHolder;
import workfutures.Completer;
import requests.Request;
import requests.RequestDispatcher;
import controls.FlashMode;
import controls.HdrMode;
import controls.WhiteBalanceMode;
import engines.BaseCameraEngine;
import engines.LegacyCameraEngine;
import engines.ModernCameraEngine;
import cameracore.CameraError;
import cameracore.CameraLog;
import camera.compat.TaggedHolder;
import frames.CameraFrame;
import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

/**
 * Left out of the build: the library runnables once merged into DispatchRunnable, moved verbatim: Guava
 * AbstractFuture/Futures callbacks (0, 3), ML Kit's reference cleaner (5), play-services Tasks.call and
 * reference-counted resources (6, 7), DiskLruCache editor (8), CameraX SequentialExecutor's worker (12), the
 * nguyenhoanglam image picker (13), flying StickerView (14), otaliastudios CameraView logger and engines (15, 19-24),
 * Volley's RequestQueue (18), MaterialRippleLayout (25) and CallbackToFutureAdapter (27).
 */
public final class DispatchRunnableLibraryCopies implements Runnable {
    public final int kind;
    public Object payload;
    public final Object target;

    public DispatchRunnableLibraryCopies(int kind2, Object payload2, Object target2) {
        this.kind = kind2;
        this.payload = payload2;
        this.target = target2;
    }

    /**
     * A worker for a SequentialExecutor. payload starts as null and holds the current task while
     * draining.
     */
    public DispatchRunnableLibraryCopies(SequentialExecutor sequentialExecutor) {
        this.kind = 12;
        this.target = sequentialExecutor;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BitmapCacheManager task = (BitmapCacheManager) this.target;
                Object result;
                try {
                    // The ExecutionException wrapper is unwrapped to its cause when one exists.
                    // onSuccess sits outside the try, so an exception thrown by the callback is
                    // not reported as a failure.
                    result = FutureUtils.getResult((Future) this.payload);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        task.onFailure(cause);
                        return;
                    } else {
                        task.onFailure(e);
                        return;
                    }
                } catch (Error | RuntimeException e2) {
                    task.onFailure(e2);
                    return;
                }
                task.onSuccess(result);
                return;
            }
            case 3: {
                try {
                    CompleterFuture task2 = (ChainingFuture) this.target;
                    // A cancelled input cancels this future without interrupting it. A failed
                    // input passes on its cause, and a successful input passes on its value.
                    // Nothing is set when no completer is attached.
                    Object value = FutureUtils.getResultUninterruptibly((x_2) this.payload);
                    FutureHolder futureHolder = task2.completer;
                    if (futureHolder != null) {
                        futureHolder.set(value);
                    }
                } catch (CancellationException e3) {
                    ((ChainingFuture) this.target).cancel(false);
                } catch (ExecutionException e4) {
                    CompleterFuture task2 = (ChainingFuture) this.target;
                    Throwable cause2 = e4.getCause();
                    FutureHolder futureHolder2 = task2.completer;
                    if (futureHolder2 != null) {
                        futureHolder2.setException(cause2);
                    }
                } finally {
                    ((ChainingFuture) this.target).inputFuture = null;
                }
                return;
            }
            case 5: {
                ReferenceQueue queue = (ReferenceQueue) this.payload;
                // Blocks on the reference queue until the tracked set is empty. Interrupts do not
                // end the wait.
                while (!((Set) this.target).isEmpty()) {
                    try {
                        TrackedReference ref = (TrackedReference) queue.remove();
                        // Only a reference still registered in its set is cleared. A reference
                        // that is already removed is skipped.
                        if (!ref.references.remove(ref)) {
                            continue;
                        }
                        ref.clear();
                        // Throws NullPointerException when resource is null.
                        ref.resource.getClass();
                    } catch (InterruptedException e) {
                        // keep waiting while tracked references remain
                    }
                }
                return;
            }
            case 6: {
                Callable callable = (Callable) this.payload;
                TaskCompletionSource source = (TaskCompletionSource) this.target;
                Object result;
                try {
                    result = callable.call();
                } catch (ErrorCodeException e6) {
                    source.setException(e6);
                    return;
                } catch (Exception e7) {
                    source.setException(new ErrorCodeException(13, "Internal error has occurred when executing ML Kit tasks", e7));
                    return;
                }
                source.setResult(result);
                return;
            }
            case 7: {
                RefCountedResource resource = (RefCountedResource) this.payload;
                TaskCompletionSource task3 = (TaskCompletionSource) this.target;
                // The count must never go below zero. The resource is released only when the last
                // reference is dropped, and it is marked inactive only after release() returns.
                int remaining = ((AtomicInteger) resource.refCount).decrementAndGet();
                Preconditions.checkState(remaining >= 0);
                if (remaining == 0) {
                    resource.release();
                    ((AtomicBoolean) resource.active).set(false);
                }
                zzrr.zza();
                // The source completes with null whether or not this call released the resource.
                task3.setResult(null);
                return;
            }
            case 8: {
                DiskLruCacheEditor q = (DiskLruCacheEditor) this.payload;
                // getAndSet claims the editor for this thread. checkState fails if another thread
                // already holds it, so this block is not reentrant.
                Preconditions.checkState((Thread) ((AtomicReference) q.ownerThread).getAndSet(Thread.currentThread()) == null);
                try {
                    ((Runnable) this.target).run();
                } catch (Throwable th) {
                    // On failure, ownership is released before pending work is drained, just as on
                    // the normal path. A failure while draining is attached as suppressed, so the
                    // original throwable is the one rethrown.
                    try {
                        ((AtomicReference) q.ownerThread).set(null);
                        q.drainPending();
                    } catch (Throwable e8) {
                        th.addSuppressed(e8);
                    }
                    throw th;
                }
                ((AtomicReference) q.ownerThread).set(null);
                q.drainPending();
                return;
            }
            case 12:
                try {
                    drainQueue();
                    return;
                } catch (Error e11) {
                    // An Error escaping drainQueue would otherwise leave the executor in state 4,
                    // and later workers would then return without draining. Resetting to 1 under
                    // the lock prevents that before the Error is rethrown.
                    synchronized (((SequentialExecutor) this.target).queue) {
                        ((SequentialExecutor) this.target).state = 1;
                    }
                    throw e11;
                }
            case 13: {
                LoadStatus task4 = LoadStatus.DONE;
                ImagePickerViewModel viewModel = (ImagePickerViewModel) ((ActionHolder) this.payload).value;
                ImageFilters imageFilters = (ImageFilters) this.target;
                // Rows are sorted newest first by date_added. A null cursor publishes DONE with an
                // empty list.
                Cursor cursor = ((Context) imageFilters.context).getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, (String[]) imageFilters.projection, (String) null, (String[]) null, "date_added DESC");
                if (cursor == null) {
                    viewModel.imagesLiveData.i(new ImageLoadResult(task4, new ArrayList()));
                } else {
                    int columnIdIndex = cursor.getColumnIndex("_id");
                    int columnNameIndex = cursor.getColumnIndex("_display_name");
                    int columnPathIndex = cursor.getColumnIndex("_data");
                    int columnBucketIdIndex = cursor.getColumnIndex("bucket_id");
                    int columnBucketNameIndex = cursor.getColumnIndex("bucket_display_name");
                    ArrayList<Image> images = new ArrayList<>();
                    if (cursor.moveToFirst()) {
                        do {
                            // Interrupting the loading thread abandons the scan and publishes an
                            // empty list instead of a partial one.
                            if (Thread.interrupted()) {
                                cursor.close();
                                viewModel.imagesLiveData.i(new ImageLoadResult(task4, new ArrayList()));
                                return;
                            }
                            long id = cursor.getLong(columnIdIndex);
                            String name = cursor.getString(columnNameIndex);
                            String path = cursor.getString(columnPathIndex);
                            long bucketId = cursor.getLong(columnBucketIdIndex);
                            String bucketName = cursor.getString(columnBucketNameIndex);
                            File file = null;
                            if (path != null) {
                                try {
                                    if (path.length() != 0) {
                                        File file2 = new File(path);
                                        file = file2;
                                    }
                                } catch (Exception e) {
                                }
                            }
                            // A row is kept only if its path names a file that exists and its
                            // name, path and bucket name are all non-null. An empty path leaves
                            // file null, so the row is skipped.
                            if (file != null && file.exists() && name != null && path != null && bucketName != null) {
                                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                                images.add(new Image(id, name, uri, path, bucketId, bucketName));
                            }
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    viewModel.imagesLiveData.i(new ImageLoadResult(task4, images));
                    // Clears any interrupt left on this thread after the result has been
                    // published.
                    Thread.interrupted();
                }
                return;
            }
            case 14:
                ((com.xiaopo.flying.sticker.StickerView) this.target).b((StickerItem) this.payload);
                return;
            case 15: {
                TaggedHolder frameData = (TaggedHolder) this.target;
                CameraLog logger = (CameraLog) frameData.primary;
                CameraFrame frame = (CameraFrame) this.payload;
                // Level 0 logs that the frame is being dispatched, along with its timestamp.
                logger.log(0, "dispatchFrame: executing. Passing", frame.getTime(), "to processors.");
                for (Object processor : ((CameraView) frameData.secondary).y0) {
                    // entries cannot be invoked here: a non-null one fails the cast, a null one throws and is logged
                    if (processor != null) {
                        throw new ClassCastException();
                    }
                    try {
                        throw null;
                    } catch (Exception e2) {
                        logger.log(2, "Frame processor crashed:", e2);
                    }
                }
                // The frame is released only after every processor entry has been handled.
                frame.release();
                return;
            }
            case 18:
                try {
                    ((RequestDispatcher) this.target).requestQueue.put((Request) this.payload);
                    return;
                } catch (InterruptedException e12) {
                    Thread.currentThread().interrupt();
                    return;
                }
            case 19: {
                LegacyCameraEngine task5 = (LegacyCameraEngine) this.target;
                Camera.Parameters params = task5.camera.getParameters();
                // Parameters are written back only when applyFlash reports a change.
                if (task5.applyFlash(params, (FlashMode) this.payload)) {
                    task5.camera.setParameters(params);
                    return;
                }
                return;
            }
            case 20: {
                LegacyCameraEngine task6 = (LegacyCameraEngine) this.target;
                Camera.Parameters params2 = task6.camera.getParameters();
                // Parameters are written back only when applyWhiteBalance reports a change.
                if (task6.applyWhiteBalance(params2, (WhiteBalanceMode) this.payload)) {
                    task6.camera.setParameters(params2);
                    return;
                }
                return;
            }
            case 21: {
                LegacyCameraEngine task7 = (LegacyCameraEngine) this.target;
                Camera.Parameters params3 = task7.camera.getParameters();
                // Parameters are written back only when applyHdr reports a change.
                if (task7.applyHdr(params3, (HdrMode) this.payload)) {
                    task7.camera.setParameters(params3);
                    return;
                }
                return;
            }
            case 22: {
                ModernCameraEngine task8 = (ModernCameraEngine) this.target;
                // The request builder is reapplied only when the white balance changed.
                if (task8.applyWhiteBalance(task8.requestBuilder, (WhiteBalanceMode) this.payload)) {
                    task8.applyRequestBuilder();
                    return;
                }
                return;
            }
            case 23: {
                ModernCameraEngine task9 = (ModernCameraEngine) this.target;
                // The request builder is reapplied only when the HDR mode changed.
                if (task9.applyHdr(task9.requestBuilder, (HdrMode) this.payload)) {
                    task9.applyRequestBuilder();
                    return;
                }
                return;
            }
            case 24: {
                BaseCameraEngine task10 = (BaseCameraEngine) this.target;
                Throwable t = (Throwable) this.payload;
                if (t instanceof CameraError) {
                    CameraError cameraException = (CameraError) t;
                    int reason2 = cameraException.reason;
                    // Reasons 1, 2 and 3 are treated as unrecoverable and destroy the engine with
                    // false. The error is still passed to the callback afterwards.
                    boolean z4 = reason2 == 1 || reason2 == 2 || reason2 == 3;
                    if (z4) {
                        BaseCameraEngine.LOG.log(3, "EXCEPTION:", "Got CameraException. Since it is unrecoverable, executing destroy(false).");
                        task10.destroy(0, false);
                    }
                    BaseCameraEngine.LOG.log(3, "EXCEPTION:", "Got CameraException. Dispatching to callback.");
                    task10.callback.dispatchError(cameraException);
                    return;
                }
                CameraLog engineLog = BaseCameraEngine.LOG;
                // Anything that is not a CameraError destroys the engine with true before being
                // rethrown. Checked throwables are wrapped in RuntimeException.
                engineLog.log(3, "EXCEPTION:", "Unexpected error! Executing destroy(true).");
                task10.destroy(0, true);
                engineLog.log(3, "EXCEPTION:", "Unexpected error! Throwing.");
                if (t instanceof RuntimeException) {
                    throw ((RuntimeException) t);
                }
                throw new RuntimeException(t);
            }
            case 25: {
                MaterialRippleLayout view = (MaterialRippleLayout) this.target;
                view.B0 = false;
                // Long-click is disabled before the event is forwarded, so this touch is not
                // treated as a long press by the child.
                view.v0.setLongClickable(false);
                view.v0.onTouchEvent((MotionEvent) this.payload);
                view.v0.setPressed(true);
                // No animation when n is false or A0 is set. The child still receives the event
                // and the pressed state.
                if (!view.n || view.A0) {
                    return;
                }
                // A running ripple animator is cancelled before it is replaced.
                if (view.x0 != null) {
                    view.x0.cancel();
                }
                double width2 = Math.pow((double) view.getWidth(), 2.0d);
                // The end radius is 1.2 times the view's diagonal. For a 300x400 view, the
                // diagonal is 500 and the radius grows from q to 600 over 2500 ms.
                float endRadius = (float) (Math.sqrt(Math.pow((double) view.getHeight(), 2.0d) + width2) * 1.2000000476837158d);
                view.x0 = ObjectAnimator.ofFloat(view, view.H0, new float[]{view.q, endRadius}).setDuration(2500L);
                view.x0.setInterpolator(new LinearInterpolator());
                view.x0.start();
                return;
            }
            case 27: {
                Completer completer = (Completer) this.payload;
                try {
                    // Any throwable from getForeignInfo completes the completer exceptionally, so
                    // the completer is always completed.
                    completer.set(((Worker) this.target).getForegroundInfo());
                    return;
                } catch (Throwable th2) {
                    completer.setException(th2);
                    return;
                }
            }
        }
    }

    /**
     * Runs queued tasks one at a time until the queue is empty. It returns at once if another
     * worker is already draining.
     */
    public void drainQueue() {
        boolean markedRunning = false;
        boolean interruptedDuringTask = false;
        try {
            while (true) {
                // Queue state is read and changed only under the queue lock. The task itself runs
                // outside the lock, so other threads can keep enqueueing while it runs.
                synchronized (((SequentialExecutor) this.target).queue) {
                    if (!markedRunning) {
                        SequentialExecutor executor = (SequentialExecutor) this.target;
                        // another worker is already draining the queue
                        if (executor.state == 4) {
                            return;
                        }
                        // Every successful claim increments runSequence, and the state switches to
                        // 4 (RUNNING) in the same locked step.
                        executor.runSequence += 1L;
                        executor.state = 4;
                        markedRunning = true;
                    }
                    this.payload = ((SequentialExecutor) this.target).queue.poll();
                    // An empty queue hands ownership back by setting the state to 1 (IDLE) while
                    // the lock is still held. This means a task enqueued after this point sees an
                    // idle executor.
                    if (this.payload == null) {
                        ((SequentialExecutor) this.target).state = 1;
                        return;
                    }
                }
                // Any pending interrupt is cleared before each task, so one task's interrupt does
                // not reach the next task. The flag is remembered and restored on exit.
                interruptedDuringTask |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException t) {
                    // A RuntimeException from a task is logged and the loop moves on to the next
                    // task. Errors are not caught here and leave through run().
                    SequentialExecutor.LOGGER.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.payload), t);
                } finally {
                    // payload holds the running task only while it runs, so toString can report
                    // it. It is cleared even if the task throws.
                    this.payload = null;
                }
            }
        } finally {
            // restore an interrupt that was cleared before running a task
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public String toString() {
        String runnableToString;
        switch (this.kind) {
            case 0:
                return DispatchRunnableLibraryCopies.class.getSimpleName() + "," + (BitmapCacheManager) this.target;
            // Kind 12 reports the running task, or the executor state: 1 IDLE, 2 QUEUING, 3
            // QUEUED, 4 RUNNING.
            case 12:
                Runnable currentlyRunning = (Runnable) this.payload;
                if (currentlyRunning != null) {
                    runnableToString = "SequentialExecutorWorker{running=" + currentlyRunning + "}";
                } else {
                    StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                    int i = ((SequentialExecutor) this.target).state;
                    if (i != 1) {
                        runnableToString = i != 2 ? i != 3 ? i != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING";
                    } else {
                        runnableToString = "IDLE";
                    }
                    sb.append(runnableToString);
                    sb.append("}");
                    runnableToString = sb.toString();
                }
                return runnableToString;
            default:
                return super.toString();
        }
    }

}
