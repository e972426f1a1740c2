package app.tasks;

import app.common.DismissAction;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.x_2;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.PointF;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.OverScroller;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.background.systemalarm.ConstraintProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;
import app.ActionHolder;
import app.async.BackgroundCall;
import app.behavior.HeaderScrollBehavior;
import app.callbacks.ResultCallback;
import app.camera.engine.Camera2Engine;
import app.camera.engine.CameraEngine;
import app.camera.gestures.Gesture;
import app.camera.markers.AutoFocusMarker;
import app.camera.markers.FocusMarker;
import app.camera.markers.MarkerLayout;
import app.camera.options.Facing;
import app.camera.options.Flash;
import app.camera.orchestration.CameraState;
import app.camera.orchestration.JobOrchestrator;
import app.camera.orchestration.OrchestratorJob;
import app.camera.worker.WorkerHandler;
import app.common.CallbackRunnable;
import app.common.WorkProcessor;
import app.common.WorkToken;
import app.data.ImageFilters;
import app.data.SplitVerification;
import app.database.schema.TaggedHolder;
import app.listeners.CropEventHandler;
import app.net.NetworkError;
import app.net.NetworkRequest;
import app.net.result.NetworkResult;
import app.reports.UploadQueue;
import app.reports.model.Report;
import app.splits.SplitCallback;
import app.splits.SplitInstaller;
import app.splits.StatusRunnable;
import app.splits.copy.SplitCopier;
import app.splits.emulation.SplitEmulation;
import app.splits.storage.SplitFiles;
import app.util.ColorResolver;
import app.work.runtime.RuntimeExtras;
import app.work.utils.ComponentToggler;
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;
import com.otaliastudios.cameraview.CameraView;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Library internals that were merged into TaskRunner, moved here verbatim and left out of the build. The case
 * blocks come from TaskRunner.run()'s switch: 0 animator start (Material), 1 AppBarLayout HeaderScrollBehavior,
 * 3/5/6 otaliastudios CameraView engine, 4 Volley ExecutorDelivery, 9 Crashlytics report uploader, 12 camera job
 * orchestrator (executeTask), 13 WorkManager ConstraintProxyUpdateReceiver, 15 WorkManager StartWorkRunnable,
 * 10/11 Play Billing client query runnables, 17 androidx.core RequestExecutor reply, default Play Core SplitInstall copier; with their constructors.
 */
final class TaskRunnerLibraryCopies {
    public TaskRunner(WorkProcessor processor, WorkToken token, RuntimeExtras extras) {
        this.kind = 15;
        this.target = processor;
        this.payload = token;
        this.state = extras;
    }

    /**
     * Here state is the behavior, payload the parent and target the child view.
     */
    public TaskRunner(HeaderScrollBehavior behavior, CoordinatorLayout parent, View child) {
        this.kind = 1;
        this.state = behavior;
        this.payload = parent;
        this.target = child;
    }

    /**
     * The AnimationSpec argument is not stored.
     */
    public TaskRunner(View view, AnimationSpec analytics, TaggedHolder tag, ValueAnimator animator) {
        this.kind = 0;
        this.target = view;
        this.payload = tag;
        this.state = animator;
    }

    /**
     * Runs the job's action and routes its Task result to the worker's thread. If the task is
     * already complete, the listener runs at once when already on the worker thread and is posted
     * to the worker's handler otherwise. An incomplete task gets the listener on the worker's
     * executor.
     */
    private void executeTask() {
        try {
            JobOrchestrator.LOG.log(1, ((OrchestratorJob) this.target).name.toUpperCase(), "- Executing.");
            Task task = ((OrchestratorJob) this.target).action.call();
            WorkerHandler worker = (WorkerHandler) this.payload;
            ActionHolder listener = new ActionHolder(this, 29);
            if (task.isComplete()) {
                CallbackRunnable runnable = new CallbackRunnable(9, listener, task, false);
                if (Thread.currentThread() == worker.thread) {
                    runnable.run();
                    return;
                } else {
                    worker.handler.post(runnable);
                    return;
                }
            } else {
                task.addOnCompleteListener(worker.executor, listener);
                return;
            }
        } catch (Exception e) {
            // Only a synchronous throw from the action reaches here. A task that later fails is
            // handled by the completion listener instead.
            JobOrchestrator.LOG.log(1, ((OrchestratorJob) this.target).name.toUpperCase(), "- Finished with ERROR.", e);
            if (((OrchestratorJob) this.target).dispatchExceptions) {
                CameraEngine.dispatchError((CameraEngine) ((JobOrchestrator) this.state).callback.engine, e, false);
            }
            ((OrchestratorJob) this.target).source.trySetException(e);
            // The orchestrator's job list is only changed while holding its lock.
            synchronized (((JobOrchestrator) this.state).lock) {
                JobOrchestrator.removeJob((JobOrchestrator) this.state, (OrchestratorJob) this.target);
            }
        }
    }

    public void run() {
        try {
            switch (this.kind) {
                case 10: {
                    x_2 client = (x_2) this.target;
                    l_2 params = (l_2) this.state;
                    DelegatingWrapper listener2 = (DelegatingWrapper) this.payload;
                    client.A(listener2, params);
                    break;
                }

                case 11: {
                    x_2 client2 = (x_2) this.target;
                    a_2 queryPurchaseParams = (a_2) this.payload;
                    DismissAction dismissAction = (DismissAction) this.state;
                    client2.z(queryPurchaseParams, dismissAction);
                    break;
                }
                case 0: {
                    AnimationDispatcher.dispatchOnStart((View) this.target, (TaggedHolder) this.payload);
                    ((ValueAnimator) this.state).start();
                    break;
                }
                case 1: {
                    HeaderScrollBehavior _this = (HeaderScrollBehavior) this.state;
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.payload;
                    View layout = (View) this.target;
                    if (layout != null) {
                        OverScroller overScroller = _this.scroller;
                        if (overScroller != null) {
                            if (overScroller.computeScrollOffset()) {
                                _this.setHeaderOffset(coordinatorLayout, layout, _this.scroller.getCurrY());
                                // Reposts itself on every animation frame while the scroller is
                                // still moving. A null layout or a null scroller ends the loop
                                // with no further calls.
                                layout.postOnAnimation(this);
                            } else {
                                AppBarLayout.BaseBehavior _this2 = (AppBarLayout.BaseBehavior) _this;
                                AppBarLayout abl = (AppBarLayout) layout;
                                _this2.K(coordinatorLayout, abl);
                                if (abl.p0) {
                                    abl.e(abl.f(AppBarLayout.BaseBehavior.H(coordinatorLayout)));
                                }
                            }
                        }
                    }
                    break;
                }

                case 3: {
                    CameraView cameraView = (CameraView) ((TaggedHolder) this.state).secondary;
                    MarkerLayout watermarkHandler = cameraView.E0;
                    PointF point = (PointF) this.target;
                    PointF[] points = new PointF[]{point};
                    View layout = (View) watermarkHandler.markers.get(1);
                    if (layout != null) {
                        layout.clearAnimation();
                        // Centres the marker on the tap. The half-size uses integer division and
                        // the cast truncates toward zero. For example, x 200.7 and width 101 give
                        // 200.7 - 50 = 150.7, so translation 150.
                        float x = (float) ((int) (points[0].x - layout.getWidth() / 2));
                        float y = (float) ((int) (points[0].y - layout.getHeight() / 2));
                        layout.setTranslationX(x);
                        layout.setTranslationY(y);
                    }
                    AutoFocusMarker watermarkHandler2 = cameraView.w0;
                    if (watermarkHandler2 != null) {
                        // The focus animation runs only when a gesture is present.
                        int i = (Gesture) this.payload != null ? 1 : 2;
                        FocusMarker b2 = (FocusMarker) watermarkHandler2;
                        if (i != 2) {
                            // Running animations are cleared and both views reset to fixed start
                            // values: outer at 1.36 scale, inner at 0, both opaque. A repeated tap
                            // therefore always starts from the same state.
                            b2.outerView.clearAnimation();
                            b2.innerView.clearAnimation();
                            b2.outerView.setScaleX(1.36F);
                            b2.outerView.setScaleY(1.36F);
                            b2.outerView.setAlpha(1.0F);
                            b2.innerView.setScaleX(0.0F);
                            b2.innerView.setScaleY(0.0F);
                            b2.innerView.setAlpha(1.0F);
                            FocusMarker.animate(b2.outerView, 1f, 1f, 300L, 0L, null);
                            FocusMarker.animate(b2.innerView, 1f, 1f, 300L, 0L, null);
                        }
                    }
                    // The CopyOnWriteArrayList iterates over a snapshot, so listeners added or
                    // removed meanwhile cause no ConcurrentModificationException. Only listeners
                    // with pointIndex 2 act, hiding the menu and options layouts together with
                    // their backgrounds.
                    for (CropEventHandler listener : (CopyOnWriteArrayList<CropEventHandler>) cameraView.x0) {
                        switch (listener.pointIndex) {
                            case 2:
                                // The app's listener (CameraEventListener.onAutoFocusStart) hides the
                                // document scanner's panels.
                                break;
                        }
                    }
                    break;
                }

                case 4: {
                    NetworkRequest request = (NetworkRequest) this.target;
                    // Marked as delivered before the listener sees the result. A null error means
                    // success.
                    request.markDelivered();
                    NetworkResult response = (NetworkResult) this.payload;
                    NetworkError listener2 = (NetworkError) response.error;
                    if (listener2 == null) {
                        request.deliverResponse(response.result);
                    } else {
                        request.deliverError(listener2);
                    }
                    // An intermediate response leaves the request open so a later response can
                    // still arrive; any other response finishes it.
                    if (response.intermediate) {
                        request.addMarker("intermediate-response");
                    } else {
                        request.finish("done");
                    }
                    // The follow-up runnable is optional and runs after delivery.
                    Runnable runnable = (Runnable) this.state;
                    if (runnable != null) {
                        runnable.run();
                    }
                    break;
                }

                case 5: {
                    Camera2Engine _this4 = (Camera2Engine) this.state;
                    CaptureRequest.Builder builder = _this4.repeatingBuilder;
                    Flash mode = (Flash) this.target;
                    boolean canTakeAction = _this4.applyFlash(builder, mode);
                    // In preview, one capture is sent with flash OFF before the flash field is set
                    // to the payload value and the repeating request is rebuilt. Outside preview
                    // the repeating request is reissued only when applyFlash returned true.
                    if (_this4.orchestrator.currentState == CameraState.PREVIEW) {
                        _this4.flash = Flash.OFF;
                        _this4.applyFlash(_this4.repeatingBuilder, mode);
                        try {
                            _this4.session.capture(_this4.repeatingBuilder.build(), null, null);
                        } catch (CameraAccessException e) {
                            // Camera access failures are rethrown as the engine's own exception
                            // type.
                            throw Camera2Engine.createCameraException(e);
                        }
                        _this4.flash = (Flash) this.payload;
                        _this4.applyFlash(_this4.repeatingBuilder, mode);
                        _this4.applyRepeatingRequest();
                        break;
                    } else {
                        if (canTakeAction) {
                            _this4.applyRepeatingRequest();
                        }
                        break;
                    }
                }

                case 6: {
                    CameraEngine _this5 = (CameraEngine) this.state;
                    // When camera info for the new facing can be collected the engine restarts;
                    // otherwise facing goes back to the payload value.
                    if (_this5.collectCameraInfo((Facing) this.target)) {
                        _this5.restart();
                    } else {
                        _this5.facing = (Facing) this.payload;
                    }
                    break;
                }

                case 9: {
                    UploadQueue cleaner = (UploadQueue) this.state;
                    Report uiRequest = (Report) this.target;
                    // Sends first, resets the dropped count, then blocks this thread for the
                    // backoff delay.
                    cleaner.send(uiRequest, (TaskCompletionSource) this.payload);
                    ((AtomicInteger) cleaner.stats.droppedCount).set(0);
                    // Base interval in ms. ratePerMinute 6 gives 10000 ms, and with backoffBase 2
                    // and three attempts 10000 * 2^3 = 80000 ms. The result is capped at 3600000
                    // ms (one hour). A ratePerMinute of 0 gives Infinity in double arithmetic,
                    // which the cap turns into one hour.
                    double expectedDelay = 60d * 1000d / cleaner.ratePerMinute;
                    double delay = Math.min(3600000, expectedDelay * Math.pow(cleaner.backoffBase, cleaner.attemptCount()));

                    String formattedDelay = String.format(Locale.US, "%.2f", delay / 1000d);
                    String reportId = uiRequest.identifier;

                    try {
                        Thread.sleep((long) delay);
                    } catch (InterruptedException e) {
                        // an interrupted wait simply ends early
                    }
                    break;
                }

                case 12:
                    executeTask();
                    break;

                case 13: {
                    BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.state;
                    Context context = (Context) this.payload;
                    Intent intent = (Intent) this.target;
                    try {
                        // enable or disable each constraint proxy receiver as requested
                        boolean batteryNotLowProxyEnabled = intent.getBooleanExtra(
                                "KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                        boolean batteryChargingProxyEnabled = intent.getBooleanExtra(
                                "KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                        boolean storageNotLowProxyEnabled = intent.getBooleanExtra(
                                "KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                        boolean networkStateProxyEnabled = intent.getBooleanExtra(
                                "KEY_NETWORK_STATE_PROXY_ENABLED", false);
                        androidx.work.r_2 logger = androidx.work.r_2.c();
                        int tag = ConstraintProxyUpdateReceiver.a;

                        ComponentToggler.setComponentEnabled(context, ConstraintProxy.BatteryNotLowProxy.class, batteryNotLowProxyEnabled);
                        ComponentToggler.setComponentEnabled(context, ConstraintProxy.BatteryChargingProxy.class, batteryChargingProxyEnabled);
                        ComponentToggler.setComponentEnabled(context, ConstraintProxy.StorageNotLowProxy.class, storageNotLowProxyEnabled);
                        ComponentToggler.setComponentEnabled(context, ConstraintProxy.NetworkStateProxy.class, networkStateProxyEnabled);
                    } finally {
                        // Finished in finally, so the broadcast's pending result is always
                        // released even if toggling a component throws.
                        pendingResult.finish();
                    }
                    break;
                }

                case 15: {
                    WorkProcessor processor = (WorkProcessor) this.target;
                    processor.startWork((WorkToken) this.payload, (RuntimeExtras) this.state);
                    break;
                }

                case 17: {
                    Object result = null;
                    try {
                        BackgroundCall callable = (BackgroundCall) this.target;
                        // Any exception from the call is swallowed, so the callback gets null both
                        // on failure and for a null result. It is always posted to the handler in
                        // state.
                        result = callable.call();
                    } catch (Exception ignored) {
                    }
                    ResultCallback r = (ResultCallback) this.payload;
                    ((Handler) this.state).post(new CallbackRunnable(27, r, result, false));
                    break;
                }

                default: {
                    List list = (List) this.target;
                    ImageFilters imageFilters = (ImageFilters) this.payload;
                    SplitCallback callback = (SplitCallback) imageFilters.callback;
                    SplitInstaller installer = (SplitInstaller) imageFilters.installer;
                    SplitCopier copier = (SplitCopier) this.state;
                    Context context = copier.context;
                    SplitVerification verification = copier.verification;

                    // With an empty list the loop never runs, so allVerified stays true and the
                    // copy step is skipped in favour of emulation.
                    boolean allVerified = true;
                    try {
                        for (Object item : list) {
                            String splitId = ((Intent) item).getStringExtra("split_id");
                            SplitFiles splitFiles = (SplitFiles) verification.storage;
                            File verifiedDir = new File(splitFiles.baseDir(), "verified-splits");
                            SplitFiles.ensureDir(verifiedDir);
                            // A missing "split_id" extra becomes "null.apk" here, because
                            // String.valueOf turns a null reference into "null".
                            if (!SplitFiles.resolve(verifiedDir, String.valueOf(splitId).concat(".apk")).exists()) {
                                allVerified = false;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        Log.e("SplitCompat", "Error checking verified files.", e);
                        installer.mainHandler.post(new StatusRunnable(installer, callback, 6, -11));
                        return;
                    }

                    if (allVerified) {
                        boolean emulated;
                        try {
                            // Falls back to the given context when getApplicationContext returns
                            // null.
                            Context applicationContext = context.getApplicationContext();
                            emulated = SplitEmulation.emulate(applicationContext != null ? applicationContext : context, true);
                        } catch (Exception e) {
                            Log.e("SplitCompat", "Error emulating splits.", e);
                            installer.mainHandler.post(new StatusRunnable(installer, callback, 6, -12));
                            return;
                        }
                        if (!emulated) {
                            Log.e("SplitCompat", "Emulating splits failed.");
                            installer.mainHandler.post(new StatusRunnable(installer, callback, 6, -12));
                        } else {
                            installer.mainHandler.post(new StatusRunnable(installer, callback, 5, 0));
                        }
                        return;
                    }

                    // copy the splits into local storage and verify them while holding the file lock
                    SplitFiles storage = copier.storage;
                    Integer status;
                    try {
                        File lockFile = new File(storage.baseDir(), "lock.tmp");
                        FileChannel channel = new RandomAccessFile(lockFile, "rw").getChannel();
                        try {
                            FileLock lock = null;
                            try {
                                // tryLock does not block and returns null when another process
                                // holds the lock. Within this process an existing lock throws
                                // OverlappingFileLockException instead, which is treated the same
                                // way.
                                lock = channel.tryLock();
                            } catch (OverlappingFileLockException ignored) {
                            }
                            if (lock != null) {
                                int result;
                                verify:
                                {
                                    try {
                                        for (Object item : list) {
                                            Intent intent = (Intent) item;
                                            String splitId = intent.getStringExtra("split_id");
                                            ContentResolver resolver = context.getContentResolver();
                                            Uri data = intent.getData();
                                            AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(data, "r");
                                            try {
                                                File unverifiedDir = new File(storage.baseDir(), "unverified-splits");
                                                SplitFiles.ensureDir(unverifiedDir);
                                                File unverifiedFile = SplitFiles.resolve(unverifiedDir, String.valueOf(splitId).concat(".apk"));
                                                // Copies when the unverified file is missing or its
                                                // size differs from the source. A descriptor that
                                                // reports AssetFileDescriptor.UNKNOWN_LENGTH (-1)
                                                // never matches, so that split is copied again every
                                                // time. A split that already has a verified copy is
                                                // never copied.
                                                if ((unverifiedFile.exists() && unverifiedFile.length() != descriptor.getLength())
                                                        || !unverifiedFile.exists()) {
                                                    File verifiedDir = new File(storage.baseDir(), "verified-splits");
                                                    SplitFiles.ensureDir(verifiedDir);
                                                    if (!SplitFiles.resolve(verifiedDir, String.valueOf(splitId).concat(".apk")).exists()) {
                                                        InputStream input = new BufferedInputStream(descriptor.createInputStream());
                                                        try {
                                                            OutputStream output = new FileOutputStream(unverifiedFile);
                                                            try {
                                                                byte[] buffer = new byte[4096];
                                                                // Copies in 4096-byte chunks until read returns zero
                                                                // or less.
                                                                while (true) {
                                                                    int read = input.read(buffer);
                                                                    if (read <= 0) {
                                                                        break;
                                                                    }
                                                                    output.write(buffer, 0, read);
                                                                }
                                                            } catch (Throwable writeError) {
                                                                try {
                                                                    output.close();
                                                                } catch (Throwable closeError) {
                                                                    ColorResolver.addSuppressed(writeError, closeError);
                                                                }
                                                                throw writeError;
                                                            }
                                                            output.close();
                                                        } catch (Throwable copyError) {
                                                            try {
                                                                input.close();
                                                            } catch (Throwable closeError) {
                                                                ColorResolver.addSuppressed(copyError, closeError);
                                                            }
                                                            throw copyError;
                                                        }
                                                        input.close();
                                                    }
                                                }
                                            } catch (Throwable splitError) {
                                                if (descriptor != null) {
                                                    try {
                                                        descriptor.close();
                                                    } catch (Throwable closeError) {
                                                        ColorResolver.addSuppressed(splitError, closeError);
                                                    }
                                                }
                                                throw splitError;
                                            }
                                            if (descriptor != null) {
                                                descriptor.close();
                                            }
                                        }
                                    } catch (Exception e) {
                                        Log.e("SplitCompat", "Error copying splits.", e);
                                        // Status codes in this branch are -11 for verification
                                        // failures, -12 for emulation failures and -13 for copy,
                                        // directory, write and lock failures. The non-error status
                                        // values 0 and 5 are kept as they are.
                                        result = -13;
                                        break verify;
                                    }

                                    File[] unverifiedFiles;
                                    try {
                                        File unverifiedDir = new File(storage.baseDir(), "unverified-splits");
                                        SplitFiles.ensureDir(unverifiedDir);
                                        unverifiedFiles = unverifiedDir.listFiles();
                                    } catch (IOException e) {
                                        Log.e("SplitCompat", "Cannot access directory for unverified splits.", e);
                                        result = -13;
                                        break verify;
                                    }

                                    boolean valid;
                                    try {
                                        // Checks every file in the unverified directory, including
                                        // any left there by earlier runs, not only the splits in
                                        // this list. Signatures are checked first and versions
                                        // only when signatures pass.
                                        valid = verification.hasValidSignatures(unverifiedFiles)
                                                && verification.hasValidVersions(unverifiedFiles);
                                    } catch (Exception e) {
                                        Log.e("SplitCompat", "Error verifying splits.", e);
                                        result = -11;
                                        break verify;
                                    }
                                    if (!valid) {
                                        Log.e("SplitCompat", "Split verification failed.");
                                        result = -11;
                                        break verify;
                                    }

                                    try {
                                        File unverifiedDir = new File(storage.baseDir(), "unverified-splits");
                                        SplitFiles.ensureDir(unverifiedDir);
                                        File[] files = unverifiedDir.listFiles();
                                        // Files are sorted and then moved from the last name to
                                        // the first. Each is made read-only, for the owner and
                                        // then for everyone, before it is renamed into
                                        // verified-splits.
                                        Arrays.sort(files);
                                        int index = files.length;
                                        while (--index >= 0) {
                                            File file = files[index];
                                            file.setWritable(false, true);
                                            file.setWritable(false, false);
                                            File verifiedDir = new File(storage.baseDir(), "verified-splits");
                                            SplitFiles.ensureDir(verifiedDir);
                                            file.renameTo(SplitFiles.resolve(verifiedDir, file.getName()));
                                        }
                                        result = 0;
                                    } catch (IOException e) {
                                        Log.e("SplitCompat", "Cannot write verified split.", e);
                                        result = -13;
                                    }
                                }
                                status = result;
                                // The lock is released before the channel closes. On a throw, only
                                // the channel close below runs.
                                lock.release();
                            } else {
                                status = null;
                            }
                        } catch (Throwable lockError) {
                            try {
                                channel.close();
                            } catch (Throwable closeError) {
                                ColorResolver.addSuppressed(lockError, closeError);
                            }
                            throw lockError;
                        }
                        channel.close();
                    } catch (Exception e) {
                        Log.e("SplitCompat", "Error locking files.", e);
                        status = -13;
                    }

                    // Null means the lock file was held by another process, or already by this
                    // one. The method then returns without posting any status to the callback.
                    if (status == null) {
                        return;
                    }
                    if (status.intValue() == 0) {
                        Intent launchIntent = (Intent) imageFilters.launchIntent;
                        // The extra marks the intent as already re-sent, so the launch broadcast
                        // goes out at most once. A second successful pass only logs.
                        if (!launchIntent.getBooleanExtra("triggered_from_app_after_verification", false)) {
                            launchIntent.putExtra("triggered_from_app_after_verification", true);
                            ((Context) imageFilters.context).sendBroadcast(launchIntent);
                            return;
                        }
                        installer.logger.log("Splits copied and verified more than once.");
                        return;
                    }
                    installer.mainHandler.post(new StatusRunnable(installer, callback, 6, status.intValue()));
                    return;
                }
            }
        } catch (Throwable thrown) {
            Log.e("TaskRunner", "Task kind " + this.kind + " failed.", thrown);
        }
    }
}
