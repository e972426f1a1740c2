package app.dispatch;

import android.app.job.JobParameters;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import app.camera.core.DeferrableSurface;
import app.camera.core.ResultListener;
import app.camera.core.StateObserver;
import app.camera.core.StateValue;
import app.camera.capture.CaptureSessionState;
import app.camera.capture.CaptureResult2;
import app.camera.capture.ImageSaver;
import app.camera.capture.ImageCaptureTask;
import app.camera.capture.CaptureTracker;
import app.camera.pipeline.ImageReaderWrapper;
import app.data.db.AppHelpers;
import app.validation.Checks;
import app.lease.ReleasableHandle;
import app.data.DialogActionListener;
import app.futures.FutureHolder;
import app.futures.CancellableFuture;
import credentials.init.ResultCompleter;
import credentials.init.ResultValue;
import app.ref.ObjectRef;
import app.adapter.DelegatingHandler;
import app.completion.CompleterProvider;
import app.status.StatusResult;
import app.preview.PreviewCamera;
import app.preview.SurfaceListener;
import app.preview.OutputSurface;
import app.preview.SurfaceConfig;
import app.preview.SurfaceCallbackImpl;
import app.surface.SurfaceListenerTwo;
import app.gl.SurfaceUtil;
import app.imagereader.SurfaceConfigTwo;
import app.imagereader.SurfaceCallbackTwo;
import app.imagereader.ImageReaderState;
import app.function.ResultSupplier;
import app.provider.ResultProvider;
import app.provider.api.ProvidedResult;
import app.provider.api.ProviderCallback;
import app.util.Closeables;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Left out of the build: the library runnables once merged into DispatchTask, moved verbatim: CameraX capture
 * pipeline (ImageCapture, image readers, deferrable surfaces, preview, state observers), Google datatransport's job
 * service, CallbackToFutureAdapter/Completer and futures plumbing.
 */
public final class DispatchTaskLibraryCopies implements Runnable {
    public final int kind;
    public final Object target, argument;

    public DispatchTaskLibraryCopies(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Blocks until the surface's termination future completes, then lowers the shared total count.
     * If the future fails, it logs the stack string captured in argument and rethrows as
     * IllegalArgumentException.
     */
    private void releaseSurface() {
        final DeferrableSurface surface = (DeferrableSurface) target;
        final String stackString = (String) argument;
        try {
            surface.terminationFuture.get();
            DeferrableSurface.totalCount.decrementAndGet();
            DeferrableSurface.usedCount.get();
            surface.logCounts();
        } catch (Exception e) {
            Closeables.log("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackString);
            // Reads closed and useCount under the surface's lock so the message shows a consistent
            // pair.
            synchronized (surface.lock) {
                throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                        surface, surface.closed, surface.useCount), e);
            }
        }
    }

    @Override
    public void run() {
        try {
            switch (kind) {
                case 0 -> {
                    ImageReaderWrapper imageReaderWrapper = (ImageReaderWrapper) this.target;
                    ResultListener listener = (ResultListener) this.argument;
                    listener.onResult(imageReaderWrapper);
                }
                case 1 -> {
                    CaptureSession captureSession = (CaptureSession) this.target;
                    ResultListener resultListener = (ResultListener) this.argument;
                    resultListener.onResult(captureSession);
                }
                case 2 -> {
                    Dispatcher dispatcher = (Dispatcher) this.target;
                    ImageFrame imageFrame = (ImageFrame) this.argument;
                    dispatcher.dispatch(imageFrame);
                }

                // The image proxy is closed here when the capture was aborted. Otherwise it is
                // handed to ImageCaptureTask, which then owns it.
                case 3 -> {
                    AutoCloseable imageProxy = (ImageProxy) this.argument;
                    CaptureResult2 captureResult = ((CaptureSessionState) this.target).result;
                    // These capture callbacks must not run on the main thread. The assertion makes
                    // that a hard precondition.
                    AppHelpers.assertNotOnMainThread();
                    if (captureResult.aborted) {
                        imageProxy.close();
                    } else {
                        // The image-captured step must have finished before the result is
                        // completed here. If not, the state check throws.
                        Checks.checkState("onImageCaptured() must be called before onFinalResult()", captureResult.captureState.future.isDone());
                        captureResult.complete();
                        ImageSaver imageSaver = captureResult.saver;
                        imageSaver.executor.execute(new ImageCaptureTask(imageSaver, imageProxy, 0));
                    }
                }

                // Same ordering rule as kind 3. The final result is forwarded as kind 9 on the
                // saver's executor. An aborted capture drops it silently.
                case 4 -> {
                    FinalResult pictureData = (FinalResult) this.argument;
                    CaptureSessionState captureSessionState = (CaptureSessionState) this.target;

                    CaptureResult2 captureResult = captureSessionState.result;
                    AppHelpers.assertNotOnMainThread();
                    if (!captureResult.aborted) {
                        Checks.checkState("onImageCaptured() must be called before onFinalResult()", captureResult.captureState.future.isDone());
                        captureResult.complete();

                        ImageSaver imageSaver = captureResult.saver;
                        imageSaver.executor.execute(new DispatchTask(9, imageSaver, pictureData));
                    }
                }

                // Unlike kinds 3, 4 and 6, this only forwards the bitmap. It neither checks nor
                // completes the capture state.
                case 5 -> {
                    Bitmap bitmap = (Bitmap) this.argument;

                    CaptureResult2 captureResult = ((CaptureSessionState) this.target).result;
                    AppHelpers.assertNotOnMainThread();
                    if (!captureResult.aborted) {
                        ImageSaver imageSaver = captureResult.saver;
                        imageSaver.executor.execute(new ImageCaptureTask(imageSaver, bitmap, 1));
                    }
                }

                // An error is forwarded as kind 8 on the saver's executor, after the same ordering
                // check and completion as kind 4.
                case 6 -> {
                    CaptureError captureError = (CaptureError) this.argument;

                    CaptureResult2 captureResult = ((CaptureSessionState) this.target).result;
                    AppHelpers.assertNotOnMainThread();
                    if (!captureResult.aborted) {
                        Checks.checkState("onImageCaptured() must be called before onFinalResult()", captureResult.captureState.future.isDone());
                        captureResult.complete();
                        AppHelpers.assertNotOnMainThread();
                        ImageSaver imageSaver = captureResult.saver;
                        imageSaver.executor.execute(new DispatchTask(8, imageSaver, captureError));
                    }
                }

                case 7 -> {
                    CaptureTracker captureTracker = (CaptureTracker) this.target;
                    CaptureResult2 captureResult = (CaptureResult2) this.argument;
                    captureTracker.pendingResults.remove(captureResult);
                }

                // The lease is released in finally, so it is freed even when the runnable throws.
                case 10 -> {
                    Runnable runnable = (Runnable) this.target;
                    ReleasableHandle lease = (ReleasableHandle) this.argument;
                    try {
                        runnable.run();
                    } finally {
                        lease.release();
                    }
                }

                case 11 -> releaseSurface();

                case 12 -> {
                    DialogActionListener scanner = (DialogActionListener) target;
                    StateObserver observer = (StateObserver) argument;
                    ((androidx.lifecycle.I_2) scanner.liveData).j(observer);
                }

                // Activity is checked when this task runs, not when it was queued. A value queued
                // before the observer went inactive is dropped.
                case 13 -> {
                    StateObserver observer = (StateObserver) target;
                    StateValue value = (StateValue) argument;

                    if (observer.active.get()) {
                        observer.observer.onValue(value.value);
                    }
                }

                // Passing false to jobFinished tells the job scheduler not to reschedule this job.
                case 14 -> {
                    JobInfoSchedulerService jobSchedulerService = (JobInfoSchedulerService) target;
                    JobParameters jobParameters = (JobParameters) argument;
                    int ignored = JobInfoSchedulerService.a;
                    jobSchedulerService.jobFinished(jobParameters, false);
                }

                // The holder is cleared before cancel(true), which may interrupt a running task.
                case 15 -> {
                    FutureHolder futureHolder = (FutureHolder) target;
                    CancellableFuture cancellableFuture = (CancellableFuture) argument;
                    futureHolder.set(null);
                    cancellableFuture.cancel(true);
                }

                case 16 -> {
                    ResultCompleter resultCompleter = (ResultCompleter) target;

                    ObjectRef ref = (ObjectRef) argument;
                    ((DelegatingHandler) resultCompleter).setErrorResult(ref.value);
                }

                // Only the exception's message survives into the error result. The message may be
                // null.
                case 17 -> {
                    Exception exception = (Exception) argument;
                    ResultCompleter resultCompleter = (ResultCompleter) target;
                    ((DelegatingHandler) resultCompleter).setErrorResult(new ErrorResult(exception.getMessage()));
                }

                case 18 -> {
                    Object result = argument;
                    ResultCompleter resultCompleter = (ResultCompleter) target;
                    ((DelegatingHandler) resultCompleter).setErrorResult(result);
                }

                case 19 -> {
                    CompleterProvider completerProvider = (CompleterProvider) target;
                    ResultValue resultValue = (ResultValue) argument;
                    ((DelegatingHandler) completerProvider.getCompleter()).setSuccessResult(resultValue);
                }

                case 20 -> {
                    CompleterProvider completerProvider = (CompleterProvider) target;

                    ObjectRef ref = (ObjectRef) argument;
                    ((DelegatingHandler) completerProvider.getCompleter()).setErrorResult(ref.value);
                }

                case 21 -> {
                    final CompleterProvider completerProvider = (CompleterProvider) target;
                    StatusResult statusResult = (StatusResult) argument;
                    ((DelegatingHandler) completerProvider.getCompleter()).setErrorResult(statusResult);
                }

                case 23 -> {
                    PreviewCamera previewCamera = (PreviewCamera) target;
                    SurfaceListener surfaceListener = (SurfaceListener) this.argument;
                    previewCamera.surfaceListeners.add(surfaceListener);
                }

                // The surface is registered with the config and recorded against its
                // OutputSurface. A later step can then find it by that key.
                case 24 -> {
                    Surface surface;
                    PreviewCamera previewCamera = (PreviewCamera) target;
                    OutputSurface outputSurface = (OutputSurface) this.argument;
                    final SurfaceListenerTwo surfaceListener = new SurfaceListenerTwo(1, previewCamera, outputSurface);
                    surface = outputSurface.getSurface(previewCamera.executor, surfaceListener);
                    previewCamera.config.addOutputSurface(surface);
                    previewCamera.outputSurfaces.put(outputSurface, surface);
                }

                // The request is counted before the GL checks, so a request that fails a check is
                // still counted. Both checks throw unless the config is initialized and this runs
                // on its GL thread.
                case 25 -> {
                    PreviewCamera previewCamera = (PreviewCamera) target;
                    ImageFrame frame = (ImageFrame) this.argument;
                    previewCamera.surfaceRequestCount++;
                    final SurfaceConfig surfaceConfig = previewCamera.config;

                    SurfaceUtil.checkInitialized(surfaceConfig.initialized, true);
                    SurfaceUtil.checkGlThread(surfaceConfig.glThread);

                    SurfaceTexture surfaceTexture = new SurfaceTexture(surfaceConfig.textureId);
                    Size size = frame.size;
                    // The texture's buffers take the frame's requested size, for example 1920 by
                    // 1080.
                    surfaceTexture.setDefaultBufferSize(
                            size.getWidth(),
                            size.getHeight()
                    );
                    Surface surface = new Surface(surfaceTexture);
                    // The cancel listener is attached before the surface is provided, so a
                    // cancellation in between is not missed.
                    frame.addCancelListener(previewCamera.executor, new ConsumerCallback(
                            15, previewCamera, frame));
                    frame.provideSurface(surface, previewCamera.executor, new SurfaceCallbackImpl(previewCamera, frame, surfaceTexture, surface));
                    // Frames are listened for only after the surface has been handed out.
                    surfaceTexture.setOnFrameAvailableListener(previewCamera, previewCamera.handler);
                }

                case 26 -> {
                    OutputSurface outputSurface = (OutputSurface) this.target;
                    AtomicReference atomicReference = (AtomicReference) this.argument;
                    ((ResultSupplier) atomicReference.get()).accept(
                            new ResultConsumer(outputSurface)
                    );
                }

                // The imageReaderSurface flag picks which texture backs the new surface and which
                // field keeps it.
                case 27 -> {
                    ImageReaderState imageReaderState = (ImageReaderState) target;
                    ImageFrame imageFrame = (ImageFrame) argument;

                    imageReaderState.surfaceRequestCount++;
                    SurfaceConfigTwo surfaceConfigTwo = imageReaderState.config;
                    boolean isImageReaderSurface = imageFrame.imageReaderSurface;
                    Size size = imageFrame.size;

                    SurfaceUtil.checkInitialized(surfaceConfigTwo.initialized, true);
                    SurfaceUtil.checkGlThread(surfaceConfigTwo.glThread);
                    int textureId = isImageReaderSurface ? surfaceConfigTwo.imageReaderTextureId : surfaceConfigTwo.cameraTextureId;
                    SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
                    surfaceTexture.setDefaultBufferSize(
                            size.getWidth(),
                            size.getHeight()
                    );
                    Surface surface = new Surface(surfaceTexture);
                    imageFrame.provideSurface(
                            surface,
                            imageReaderState.executor,
                            new SurfaceCallbackTwo(imageReaderState, surfaceTexture, surface)
                    );
                    // Only the camera texture gets a frame-available listener.
                    if (isImageReaderSurface) {
                        imageReaderState.imageReaderTexture = surfaceTexture;
                    } else {
                        imageReaderState.cameraTexture = surfaceTexture;
                        imageReaderState.cameraTexture.setOnFrameAvailableListener(imageReaderState, imageReaderState.handler);
                    }
                }

                // Same as kind 24, but for the image reader state and its config.
                case 28 -> {
                    ImageReaderState imageReaderState = (ImageReaderState) target;
                    OutputSurface outputSurface = (OutputSurface) this.argument;
                    final SurfaceListenerTwo surfaceListener = new SurfaceListenerTwo(2, imageReaderState, outputSurface);
                    Surface surface = outputSurface.getSurface(imageReaderState.executor, surfaceListener);
                    SurfaceConfigTwo surfaceConfigTwo = imageReaderState.config;
                    surfaceConfigTwo.addOutputSurface(surface);
                    imageReaderState.outputSurfaces.put(outputSurface, surface);
                }

                // Accepts a result only once. A second call finds delegate no longer EMPTY and
                // throws.
                default -> {
                    ResultProvider resultProvider = (ResultProvider) target;
                    final ProviderCallback providerCallback;
                    ProvidedResult providedResult = (ProvidedResult) argument;

                    if (resultProvider.delegate != ResultProvider.EMPTY) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    // The handler is taken and cleared together with setting delegate, so it is
                    // handed out once.
                    synchronized (resultProvider) {
                        providerCallback = resultProvider.handler;
                        resultProvider.handler = null;
                        resultProvider.delegate = providedResult;
                    }
                    // The callback is invoked after the lock is released, so it runs without
                    // holding the provider's monitor.
                    providerCallback.onProvided(providedResult);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
