package app;

import android.content.Intent;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import androidx.lifecycle.F_2;
import androidx.lifecycle.I_2;
import androidx.recyclerview.widget.P_2;
import androidx.work.C_2;
import androidx.work.r_2;
import camera.CameraOperationException;
import camera.CameraSession;
import camera.CaptureConfiguration;
import camera.ImageFrame;
import camera.PenToolListener;
import cameracontrol.AfResultCallback;
import cameracontrol.CameraController;
import cameracontrol.CapturePipeline;
import cameracontrol.CropRegionProvider;
import cameracontrol.FocusController;
import cameracontrol.TimeoutTask;
import camerasession.SessionStateCallbackWrapper;
import checks.Intrinsics;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.x_2;
import concurrent.FutureHolder;
import app.dispatch.RemoteConfigSnapshot;
import config.SurfaceReleaseListener;
import crash.CrashReporter;
import crash.ReportController;
import credentials.init.CredentialProviderInitializer;
import fontload.LoaderCallback;
import fontload.MetadataLoader;
import fontload.PreviewClickListener;
import imaging.ImageReaderState;
import messaging.IntentHandlerService;
import observers.CaptureListener;
import observers.SpinnerItemSelectionListener;
import previewview.ActivityWatermarkBinding;
import previewview.CallbackRegistry;
import previewview.SurfaceViewCallback;
import processing.PreviewCamera;
import processing.ProcessingNode;
import scheduling.SequentialScheduler;
import storage.KeyValueStore;
import storage.RoomBuilder;
import surfaces.ResultCheck;
import transactions.HashUtil;
import util.Closeables;
import util.ColorResolver;
import work.WorkListener;
import work.WorkRunner;
import work.WorkTaskExecutor;
import workfutures.Completer;
import app.data.DialogActionListener;
import app.data.WorkGenerationalId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The library internals that were merged into DispatchRunnable, not built (the app uses the served libraries):
 * Guava/WorkManager future removal (0), Firebase Remote Config rollout listener (1), CameraX camera control,
 * focus/metering, capture pipeline and image reader tasks (2-8, 16), Crashlytics custom keys (9), Fragment
 * animation end (11), emoji2 EmojiCompat font loading (12), WorkManager worker completion and listeners (13-15),
 * Firebase Messaging intent handling (17), camera2 session onSurfacePrepared (default).
 */
final class DispatchRunnableLibraryCopies implements Runnable {
    public int kind;
    public Object first;
    public Object second;
    public Object third;

    @Override
    public void run() {
        switch (kind) {
            // Removes this future from the holder's payload list. The target is turned into a
            // string and the result is discarded.
            case 0: {
                LinkHandler holder = (LinkHandler) first;
                TaskRequest target = (TaskRequest) second;
                x_2 future = (x_2) third;
                holder.getClass();
                Objects.toString(target);
                ((List) holder.payload).remove(future);
                break;
            }
            case 1: {
                BiConsumer target = (BiConsumer) first;
                target.accept((String) second, (RemoteConfigSnapshot) third);
                break;
            }
            // When a target is given, j is called with it before f is called with the new
            // listener. A null target skips that first step.
            case 2: {
                DialogActionListener holder = (DialogActionListener) first;
                SpinnerItemSelectionListener target = (SpinnerItemSelectionListener) second;
                SpinnerItemSelectionListener listener = (SpinnerItemSelectionListener) third;
                F_2 lifecycle = (I_2) holder.liveData;
                if (target != null) {
                    lifecycle.j(target);
                }

                lifecycle.f(listener);
                break;
            }
            // Exactly one of the two runnables runs, chosen by the camera's ready flag at the
            // moment this task executes.
            case 3: {
                PreviewCamera camera = (PreviewCamera) first;
                Runnable onTrue = (Runnable) second;
                Runnable onFalse = (Runnable) third;
                if (camera.ready) {
                    onTrue.run();
                } else {
                    onFalse.run();
                }
                break;
            }
            // Only a RuntimeException reaches the future holder as a failure. Any Error escapes
            // run() and leaves the holder uncompleted.
            case 4: {
                PreviewCamera camera = (PreviewCamera) first;
                CaptureConfiguration request = (CaptureConfiguration) second;
                Map map = Collections.EMPTY_MAP;
                FutureHolder futureHolder = (FutureHolder) third;

                try {
                    camera.delegate.submit(request);
                    futureHolder.set(null);
                } catch (RuntimeException exception) {
                    futureHolder.setException(exception);
                }
                break;
            }
            case 5: {
                ((TaggedHolder) first).handleEntry((ProcessingNode) second, (Map.Entry) third);
                break;
            }
            // This follows the same pattern as kind 4, but submits to the image reader's delegate.
            case 6: {
                ImageReaderState reader = (ImageReaderState) first;
                CaptureConfiguration request = (CaptureConfiguration) second;
                Map map = Collections.EMPTY_MAP;
                FutureHolder futureHolder = (FutureHolder) third;
                try {
                    reader.delegate.submit(request);
                    futureHolder.set(null);
                } catch (RuntimeException exception) {
                    futureHolder.setException(exception);
                }
                break;
            }
            // Exactly one of the two runnables runs, chosen by the reader's ready flag when this
            // task executes.
            case 7: {
                ImageReaderState reader = (ImageReaderState) first;
                Runnable onTrue = (Runnable) second;
                Runnable onFalse = (Runnable) third;
                if (reader.ready) {
                    onTrue.run();
                } else {
                    onFalse.run();
                }
                break;
            }
            // A frame that is still pending is declined before the new one is handled, so at most
            // one request is held at a time.
            case 8: {
                SurfaceViewCallback target = (SurfaceViewCallback) first;
                ImageFrame frame = (ImageFrame) second;
                SurfaceReleaseListener callback = (SurfaceReleaseListener) third;
                ActivityWatermarkBinding binding = target.surfaceState;
                ImageFrame oldFrame = binding.request;
                if (oldFrame != null) {
                    Objects.toString(oldFrame);
                    Closeables.debug("SurfaceViewImpl");
                    binding.request.decline();
                }

                // The cancel flag applies to one incoming frame only. It is cleared here, and that
                // frame is declined and its completer is set to null.
                if (binding.cancelNextRequest) {
                    binding.cancelNextRequest = false;
                    frame.decline();
                    frame.completer.set(null);
                } else {
                    // The surface is marked as not yet provided. Completion is then attempted with
                    // the new frame's resolution.
                    binding.request = frame;
                    binding.releaseListener = callback;
                    Size size = frame.resolution;
                    binding.resolution = size;
                    binding.surfaceProvided = false;
                    // If completion does not succeed yet, the surface holder is resized to the
                    // frame's size. For example, a 1920x1080 frame gives setFixedSize(1920, 1080).
                    if (!binding.tryToComplete()) {
                        Closeables.debug("SurfaceViewImpl");
                        binding.owner.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    }
                }
                break;
            }
            case 9: {
                CrashReporter holder = (CrashReporter) first;
                String key = (String) second;
                String value = (String) third;
                ReportController logger = holder.controller;
                logger.getClass();

                // A rejected key is rethrown only when there is a context and bit 2 of the
                // application flags (ApplicationInfo.FLAG_DEBUGGABLE) is set. Otherwise the
                // failure is logged and ignored.
                try {
                    ((KeyValueStore) logger.metadata.customKeys).setCustomKey(key, value);
                } catch (IllegalArgumentException exception) {
                    Context context = logger.context;
                    if (context == null || (context.getApplicationInfo().flags & 2) == 0) {
                        Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
                    } else {
                        throw exception;
                    }
                }
                break;
            }
            case 11: {
                androidx.fragment.app.l_2 fragment = (androidx.fragment.app.l_2) first;
                View view = (View) second;
                androidx.fragment.app.h_2 animationInfo = (androidx.fragment.app.g_2) third;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");
                fragment.a.endViewTransition(view);
                animationInfo.a();
                break;
            }
            case 12: {
                CredentialProviderInitializer initializer = (CredentialProviderInitializer) first;
                com.bumptech.glide.c_2 callback = (com.bumptech.glide.c_2) second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) third;

                // Any failure, including the missing-provider exception below, is reported to the
                // callback and then shuts the executor down.
                try {
                    P_2 provider = C_2.i(initializer.context);
                    if (provider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }

                    PreviewClickListener compat = (PreviewClickListener) (MetadataLoader) provider.b;
                    // The executor is assigned under the loader's lock before load starts, so the
                    // loader already sees it when loading begins.
                    synchronized (compat.lock) {
                        compat.executor = executor;
                    }

                    ((MetadataLoader) provider.b).load(new LoaderCallback(callback, executor));
                } catch (Throwable throwable) {
                    callback.F(throwable);
                    executor.shutdown();
                }
                break;
            }
            // The worker's own result is read first. If waiting is interrupted or the future
            // failed, success stays true.
            case 13: {
                WorkTaskExecutor executor = (WorkTaskExecutor) first;
                WorkRunner work = (WorkRunner) second;
                Future<Boolean> future = (x_2) third;
                boolean success = true;
                try {
                    success = future.get();
                } catch (InterruptedException | ExecutionException ignored) {
                }

                synchronized (executor.lock) {
                    WorkGenerationalId id = ColorResolver.toGenerationalId(work.spec);
                    String workSpecId = id.workSpecId;
                    // The runner is removed only if this exact instance is still mapped to the id,
                    // so a newer runner under the same id stays registered.
                    if (executor.getRunner(workSpecId) == work) {
                        executor.removeRunner(workSpecId);
                    }

                    r_2.c().getClass();
                    // Listeners are notified while the lock is still held. The loop bound is read
                    // once, before the first listener runs.
                    ArrayList listeners = executor.listeners;
                    int size = listeners.size();
                    int index = 0;
                    while (index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((WorkListener) listener).onExecuted(id, success);
                    }
                }
                break;
            }
            // The listener is stored in both the callback set and the executor map. Registering it
            // again keeps one set entry and replaces its executor.
            case 14: {
                CameraController holder = (CameraController) first;
                Executor executor = (Executor) second;
                CaptureListener listener = (CaptureListener) third;
                CallbackRegistry registry = holder.sessionCallbacks;
                ((HashSet) registry.callbacks).add(listener);
                ((ArrayMap) registry.executors).put(listener, executor);
                break;
            }
            case 15: {
                CapturePipeline holder = (CapturePipeline) first;
                AtomicReference ref = (AtomicReference) second;
                FutureHolder futureHolder = (FutureHolder) third;
                Closeables.debug("Camera2CapturePipeline");
                CameraSession session = holder.session;
                // The wait ends at a deadline 3 seconds from now. For example, a current time of
                // 1000 ms gives a deadline of 4000 ms.
                long currentTimeMillis = System.currentTimeMillis();
                session.awaitUntil(TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis, (ResultCheck) ref.get());
                futureHolder.set(null);
                break;
            }
            case 16: {
                FocusController holder = (FocusController) first;
                FutureHolder futureHolder = (FutureHolder) second;
                PenToolListener points = (PenToolListener) third;
                // An inactive camera fails the request at once and changes no focus state.
                if (!holder.active) {
                    futureHolder.setException(new CameraOperationException("Camera is not active.", 0));
                } else {
                    Rect sensorRect = ((CropRegionProvider) holder.controller.properties.cropRegionProvider).getCropRect();
                    Rational cropRect;
                    // The preview aspect is used when it is set. Otherwise the ratio comes from
                    // the crop rect, so 4000x3000 gives 4/3.
                    if (holder.previewAspect != null) {
                        cropRect = holder.previewAspect;
                    } else {
                        Rect rect = ((CropRegionProvider) holder.controller.properties.cropRegionProvider).getCropRect();
                        cropRect = new Rational(rect.width(), rect.height());
                    }

                    List afList = (List) points.afPoints;
                    Integer afLimit = (Integer) holder.controller.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                    // A missing region limit counts as 0.
                    if (afLimit == null) {
                        afLimit = 0;
                    }

                    List afRegions = holder.toMeteringRectangles(afList, afLimit, cropRect, sensorRect, 1);

                    List aeList = (List) points.aePoints;
                    Integer aeLimit = (Integer) holder.controller.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                    if (aeLimit == null) {
                        aeLimit = 0;
                    }

                    List aeRegions = holder.toMeteringRectangles(aeList, aeLimit, cropRect, sensorRect, 2);

                    List awbList = (List) points.awbPoints;
                    Integer awbLimit = (Integer) holder.controller.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                    if (awbLimit == null) {
                        awbLimit = 0;
                    }

                    List awbRegions = holder.toMeteringRectangles(awbList, awbLimit, cropRect, sensorRect, 4);

                    // The request fails only when all three lists come back empty. One supported
                    // kind of region is enough to proceed.
                    if (afRegions.isEmpty() && aeRegions.isEmpty() && awbRegions.isEmpty()) {
                        futureHolder.setException(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                    } else {
                        ((HashSet) holder.controller.captureCallbacks.listeners).remove(holder.afCallback);
                        // An earlier focus request that is still pending is failed before this one
                        // takes its place, so only one completer is pending at a time.
                        if (holder.pendingCompleter != null) {
                            holder.pendingCompleter.setException(new CameraOperationException("Cancelled by another startFocusAndMetering()", 0));
                            holder.pendingCompleter = null;
                        }

                        ((HashSet) holder.controller.captureCallbacks.listeners).remove(null);
                        if (holder.autoCancelFuture != null) {
                            holder.autoCancelFuture.cancel(true);
                            holder.autoCancelFuture = null;
                        }

                        holder.pendingCompleter = futureHolder;
                        MeteringRectangle[] rectArray = FocusController.EMPTY_RECTANGLES;
                        final MeteringRectangle[] afArray = (MeteringRectangle[]) afRegions.toArray(rectArray);
                        MeteringRectangle[] aeArray = (MeteringRectangle[]) aeRegions.toArray(rectArray);
                        MeteringRectangle[] awbArray = (MeteringRectangle[]) awbRegions.toArray(rectArray);
                        final SequentialScheduler executor = holder.scheduler;
                        final CameraController camera = holder.controller;
                        final AfResultCallback oldCallback = holder.afCallback;
                        ((HashSet) camera.captureCallbacks.listeners).remove(oldCallback);
                        // Both timers from any earlier request are cancelled before new ones are
                        // scheduled.
                        if (holder.autoCancelFuture != null) {
                            holder.autoCancelFuture.cancel(true);
                            holder.autoCancelFuture = null;
                        }

                        if (holder.timeoutFuture != null) {
                            holder.timeoutFuture.cancel(true);
                            holder.timeoutFuture = null;
                        }

                        holder.afRectangles = afArray;
                        holder.aeRectangles = aeArray;
                        holder.awbRectangles = awbArray;
                        long mode;
                        // With no AF regions, focus is recorded as already completed and autofocus
                        // is not triggered.
                        if (afArray.length > 0) {
                            holder.focusStarted = true;
                            holder.focusCompleted = false;
                            mode = camera.nextUpdateId();
                            holder.triggerAutoFocus(true);
                        } else {
                            holder.focusStarted = false;
                            holder.focusCompleted = true;
                            mode = camera.nextUpdateId();
                        }

                        holder.currentAfState = 0;
                        boolean isAfLocking = camera.supportedAfMode(1) == 1;

                        AfResultCallback afCallback = new AfResultCallback(holder, isAfLocking, mode);
                        holder.afCallback = afCallback;
                        camera.addCaptureCallback(afCallback);
                        // Each request gets a new id, and the id is passed to both timeout tasks.
                        long count = holder.focusRequestId + 1L;
                        holder.focusRequestId = count;
                        TimeoutTask timeoutTask = new TimeoutTask(holder, count, 1);

                        // The first timer always fires after 5000 ms. The auto-cancel timer is
                        // scheduled only when its duration is positive, so 0 disables it.
                        holder.timeoutFuture = executor.schedule(timeoutTask, 5000L, TimeUnit.MILLISECONDS);
                        final long durationLimit = points.autoCancelDurationMs;
                        if (durationLimit > 0L) {
                            holder.autoCancelFuture = executor.schedule(new TimeoutTask(holder, count, 2), durationLimit, TimeUnit.MILLISECONDS);
                        }

                    }
                }
                break;
            }
            case 17: {
                IntentHandlerService receiver = (IntentHandlerService) first;
                Intent intent = (Intent) second;
                TaskCompletionSource source = (TaskCompletionSource) third;
                // The task is completed even if handling the intent throws. The exception still
                // propagates out of run().
                try {
                    receiver.handleIntent(intent);
                } finally {
                    source.setResult(null);
                }
                break;
            }
            // Every kind not handled above, 18 or greater as well as any negative value, forwards
            // to the wrapped session callback.
            default: {
                SessionStateCallbackWrapper holder = (SessionStateCallbackWrapper) first;
                CameraCaptureSession session = (CameraCaptureSession) second;
                Surface surface = (Surface) third;
                ((CameraCaptureSession.StateCallback) holder.delegate).onSurfacePrepared(session, surface);
                break;
            }
        }
    }


    /**
     * The map local is never used. Kind is fixed to 4.
     */
    public DispatchRunnableLibraryCopies(PreviewCamera camera, CaptureConfiguration request, FutureHolder futureHolder) {
        this.kind = 4;
        Map map = Collections.EMPTY_MAP;
        this.first = camera;
        this.second = request;
        this.third = futureHolder;
    }

    public DispatchRunnableLibraryCopies(ImageReaderState reader, CaptureConfiguration request, FutureHolder futureHolder) {
        this.kind = 6;
        Map map = Collections.EMPTY_MAP;
        this.first = reader;
        this.second = request;
        this.third = futureHolder;
    }

    /**
     * The completer is stored in the third slot, and kind 13 waits on that slot as its future.
     */
    public DispatchRunnableLibraryCopies(WorkTaskExecutor executor, Completer completer, WorkRunner work) {
        this.kind = 13;
        this.first = executor;
        this.third = completer;
        this.second = work;
    }
}
