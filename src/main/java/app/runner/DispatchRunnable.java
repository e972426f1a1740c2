package app.runner;

import app.tasks.TaskRunner;

import app.dispatch.TaskRunnable;

import app.recycler.adapters.TextSticker;

import taskqueue.DiskLruCacheEditor;
import taskqueue.RefCountedResource;

import picture.PictureResultData;

import pdfactions.PageInputWatcher;
import app.pdf.actions.PdfDialogClickListener;

import textrecognition.TextRecognizers;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.work.Worker;

import app.scanner.ui.PictureSizeClickListener;
import app.scanner.ui.DocumentScanFinishCoroutine;
import app.scanner.ui.DocumentScanLaunchCoroutine;
import app.scanner.ui.CapturedImageSaveCoroutine;
import app.scanner.ui.ScanType;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cpctech.digitalsignaturemaker.cardscanner.CardScannerActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity;
import com.ixnetro.signaturemakerpros.Activities.Scanner_Activity;
import com.ixnetro.signaturemakerpros.Activities.Sign.CropDocument_Activity;
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzrr;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.x_2;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.otaliastudios.cameraview.CameraView;

import app.ActionHolder;
import actions.TaskListenerAdapter;
import app.executor.SequentialExecutor;
import app.error.ErrorCodeException;
import app.telemetry.CrashReporter;
import app.callbacks.CallbackAdapter;
import cameralisteners.CameraEventListener;
import app.listeners.ReturnSignatureCoroutine;
import app.adapter.MultiTypeHandler;
import app.image.FilterPresets;
import presets.KeyComparator;
import app.imagefilter.ImageEffects;
import app.database.schema.ColorPickerDialog;
import bitmaps.BitmapCallback;
import app.data.ImageFilters;
import app.pdf.view.PageRenderHandler;
import pdfcallbacks.PageCallbacks;
import pdferrors.PageRenderException;
import pickerstate.LoadStatus;
import pickerstate.ImageLoadResult;
import pickerui.ImagePickerViewModel;
import adapters.ColorListAdapter;
import adapters.InputListAdapter;
import adapters.InputViewHolder;
import flyingsticker.StickerItem;
import cleanup.TrackedReference;
import pairs.Pair2;
import sizes.PictureSize;
import collections.CollectionSizes;
import collections.CollectionUtils;
import stringutil.StringUtils;
import coroutines.AppDispatchers;
import coroutines.CoroutineBuilders;
import coroutinescope.CoroutineScope;
import coroutinescope.IoDispatcherHolder;
import scheduling.CoroutineDispatcher;
import textformat.DurationFormatter;
import futures.FutureHolder;
import recognition.RecognizerOptionsHolder;
import workfutures.Completer;
import requests.Request;
import requests.RequestDispatcher;
import controls.FlashMode;
import controls.HdrMode;
import controls.WhiteBalanceMode;
import engines.BaseCameraEngine;
import engines.LegacyCameraEngine;
import engines.ModernCameraEngine;
import imageinput.BitmapConverter;
import cameracore.CameraCapabilities;
import cameracore.CameraError;
import cameracore.CameraLog;
import camera.compat.TaggedHolder;
import frames.CameraFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

/**
 * A single Runnable that branches on kind. The meaning of target and payload depends on kind.
 * payload is mutable because kind 12 stores the running task in it.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public Object payload;
    public final Object target;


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
            case 1:
                ((StickerView) this.target).addSticker((TextSticker) this.payload);
                return;
            case 2: {
                InputViewHolder holder = (InputViewHolder) this.payload;
                InputListAdapter this2 = (InputListAdapter) this.target;
                // The view must have focus before showSoftInput is called. Nothing happens when
                // the input method service is unavailable.
                holder.input.requestFocus();
                InputMethodManager imm = (InputMethodManager) this2.context.getSystemService("input_method");
                if (imm != null) {
                    imm.showSoftInput(holder.input, 1);
                    return;
                }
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
            case 4: {
                PDFViewActivity listener = ((PageInputWatcher) this.target).activity;
                CharSequence s = (CharSequence) this.payload;
                // Empty text leaves the page unchanged.
                if (s.length() != 0) {
                    String obj = s.toString();
                    // Text that cannot be parsed leaves val at -1, so it takes the negative branch
                    // and the field is reset to "0".
                    int val = -1;
                    try {
                        val = Integer.parseInt(obj);
                    } catch (Exception e5) {
                        CrashReporter.getInstance().recordException(e5);
                    }
                    if (val < 0) {
                        listener.pageInput.setText("0");
                    } else if (val > listener.pdfView.getPageCount()) {
                        listener.pageInput.setText(String.valueOf(listener.pdfView.getPageCount()));
                        listener.pageInput.setSelection(listener.pageInput.getText().length());
                        return;
                    } else {
                        // Input is 1-based and currentPage is 0-based: typing "3" selects page
                        // index 2.
                        listener.currentPage = val - 1;
                    }
                    // pageJumped is set before jumpTo is called. The follow-up task runs 500 ms
                    // later on the current thread's looper.
                    listener.pageJumped = true;
                    listener.pdfView.jumpTo(listener.currentPage, true);
                    new Handler().postDelayed(new TaskRunnable(this, 7), 500L);
                    return;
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
            case 9: {
                PageRenderHandler pageRenderError = (PageRenderHandler) this.target;
                PageRenderException ex = (PageRenderException) this.payload;
                PageCallbacks callbacks = pageRenderError.pdfView.callbacks;
                int pageIndex = ex.page;
                ex.getCause();
                PDFViewActivity activity6 = (PDFViewActivity) callbacks.errorListener;
                if (activity6 == null) {
                    // The exception's cause is logged only when no error listener is registered.
                    Log.e("PDFView", "Cannot open page " + pageIndex, ex.getCause());
                } else {
                    Log.e("PDFViewActivity", "Cannot load page " + pageIndex);
                }
                return;
            }
            case 10: {
                PDFView outOfMem = ((PageRenderHandler) this.target).pdfView;
                Exception e9 = (Exception) this.payload;
                outOfMem.getClass();
                e9.printStackTrace();
                PageCallbacks callbacks2 = outOfMem.callbacks;
                e9.getCause();
                PDFViewActivity activity7 = (PDFViewActivity) callbacks2.errorListener;
                if (activity7 != null) {
                    Log.e("PDFViewActivity", "Cannot load page 0");
                }
                return;
            }
            case 11: {
                PDFView outOfMem3 = ((PageRenderHandler) this.target).pdfView;
                OutOfMemoryError e10 = (OutOfMemoryError) this.payload;
                outOfMem3.getClass();
                e10.printStackTrace();
                PDFViewActivity activity = (PDFViewActivity) outOfMem3.callbacks.errorListener;
                if (activity != null) {
                    // The flag is set before the dialog is shown, so repeated out-of-memory
                    // reports show at most one dialog per activity.
                    if (!activity.errorDialogShown) {
                        activity.errorDialogShown = true;
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(activity.getString(2132018137));
                        builder.setMessage(activity.getString(2132018136));
                        builder.setPositiveButton(activity.getString(2132017339), new PdfDialogClickListener(activity, 4));
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        // getButton returns the button only after show(), so the positive button
                        // (-1) is recoloured here.
                        dialog.getButton(-1).setTextColor(activity.getResources().getColor(2131099731));
                    }
                    return;
                }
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
            case 16: {
                TaggedHolder p1 = (TaggedHolder) this.target;
                for (CameraEventListener listener3 : (CopyOnWriteArrayList<CameraEventListener>) ((CameraView) p1.secondary).x0) {
                    CameraCapabilities options = (CameraCapabilities) this.payload;
                    switch (listener3.pointIndex) {
                        case 2: {
                            DocumentScanActivity activity2 = (DocumentScanActivity) listener3.dialog;
                            // Sizes come from the view's current camera options, not from the
                            // payload.
                            CameraCapabilities value2 = activity2.getBinding().cameraView.getCameraOptions();
                            Iterable p0 = value2 != null ? Collections.unmodifiableSet(value2.pictureSizes) : null;
                            List list2;
                            if (p0 != null) {
                                ArrayList sizePairs = new ArrayList<>(CollectionSizes.sizeOrDefault(p0, 10));
                                for (PictureSize size : (Iterable<PictureSize>) p0) {
                                    // Megapixels use integer division: 4000x3000 gives 12, and
                                    // 1920x1080 (2,073,600 pixels) gives 2.
                                    Integer megapixels = size.width * size.height / 1000000;
                                    sizePairs.add(new Pair2(size, megapixels));
                                }
                                // list2 keeps every size, sorted with comparator 17. It feeds the
                                // adapter below.
                                list2 = CollectionUtils.sortedWith(new KeyComparator(17), sizePairs);
                            } else {
                                list2 = null;
                            }
                            List pic;
                            if (p0 != null) {
                                ArrayList sizePairs = new ArrayList<>(CollectionSizes.sizeOrDefault(p0, 10));
                                for (PictureSize size : (Iterable<PictureSize>) p0) {
                                    Integer megapixels = size.width * size.height / 1000000;
                                    sizePairs.add(new Pair2(size, megapixels));
                                }
                                // keep only the first size for each megapixel value
                                HashSet seenMegapixels = new HashSet<>();
                                ArrayList distinctPairs = new ArrayList<>();
                                for (Object pair : sizePairs) {
                                    // HashSet.add returns false for a megapixel value that has
                                    // already been seen, so only the first size in iteration order
                                    // is kept for each value.
                                    if (seenMegapixels.add(((Number) ((Pair2) pair).second).intValue())) {
                                        distinctPairs.add(pair);
                                    }
                                }
                                // At most four distinct sizes remain, which fills the four option
                                // slots below.
                                pic = CollectionUtils.take((Iterable) CollectionUtils.sortedWith(new KeyComparator(18), distinctPairs), 4);
                            } else {
                                pic = null;
                            }
                            // Slots beyond pic.size() keep their previous text.
                            if (pic != null) {
                                if (pic.size() > 0) {
                                    activity2.getBinding().megapixelText1.setText(((Pair2) pic.get(0)).second + "M");
                                    // Shown as height x width in parentheses.
                                    activity2.getBinding().resolutionText1.setText(StringUtils.formatDimensions(((PictureSize) ((Pair2) pic.get(0)).first).height, ((PictureSize) ((Pair2) pic.get(0)).first).width, "(", "x", ")"));
                                }
                                if (pic.size() > 1) {
                                    activity2.getBinding().megapixelText2.setText(((Pair2) pic.get(1)).second + "M");
                                    activity2.getBinding().resolutionText2.setText(StringUtils.formatDimensions(((PictureSize) ((Pair2) pic.get(1)).first).height, ((PictureSize) ((Pair2) pic.get(1)).first).width, "(", "x", ")"));
                                }
                                if (pic.size() > 2) {
                                    activity2.getBinding().megapixelText3.setText(((Pair2) pic.get(2)).second + "M");
                                    activity2.getBinding().resolutionText3.setText(StringUtils.formatDimensions(((PictureSize) ((Pair2) pic.get(2)).first).height, ((PictureSize) ((Pair2) pic.get(2)).first).width, "(", "x", ")"));
                                }
                                if (pic.size() > 3) {
                                    activity2.getBinding().megapixelText4.setText(((Pair2) pic.get(3)).second + "M");
                                    activity2.getBinding().resolutionText4.setText(StringUtils.formatDimensions(((PictureSize) ((Pair2) pic.get(3)).first).height, ((PictureSize) ((Pair2) pic.get(3)).first).width, "(", "x", ")"));
                                }
                            }
                            activity2.getBinding().sizeOption1.setOnClickListener(new PictureSizeClickListener(activity2, pic, 0));
                            activity2.getBinding().sizeOption2.setOnClickListener(new PictureSizeClickListener(activity2, pic, 1));
                            activity2.getBinding().sizeOption3.setOnClickListener(new PictureSizeClickListener(activity2, pic, 2));
                            activity2.getBinding().sizeOption3.setOnClickListener(new PictureSizeClickListener(activity2, pic, 3));
                            activity2.highlightCard(activity2.getBinding().defaultSizeCard);
                            // The adapter is updated only when the camera reported options.
                            if (list2 != null) {
                                ColorListAdapter colorListAdapter = activity2.layoutAdapter;
                                colorListAdapter.items = list2;
                                colorListAdapter.refresh();
                            }
                            continue;
                        }
                        default:
                            continue;
                    }
                }
                return;
            }
            case 17: {
                TaggedHolder taggedHolder = (TaggedHolder) this.target;
                PictureResultData pictureData = (PictureResultData) this.payload;
                MultiTypeHandler multiTypeHandler = new MultiTypeHandler(pictureData);
                nextListener:
                for (CameraEventListener listener4 : (CopyOnWriteArrayList<CameraEventListener>) ((CameraView) taggedHolder.secondary).x0) {
                    switch (listener4.pointIndex) {
                        // Launches the coroutine on the IO dispatcher scope and moves straight on
                        // to the next listener.
                        case 0: {
                            CoroutineDispatcher defaultDispatcher = AppDispatchers.defaultDispatcher;
                            CoroutineScope scope = CoroutineBuilders.scopeOf(IoDispatcherHolder.dispatcher);
                            CameraActivity cameraActivity = (CameraActivity) listener4.dialog;
                            CoroutineBuilders.launch(scope, null, new ReturnSignatureCoroutine(cameraActivity, multiTypeHandler, null), 3);
                            continue;
                        }
                        // The card-scanner path saves the capture, halves and rotates it, then
                        // runs text recognition on the result.
                        case 1: {
                            byte[] data2 = (byte[]) multiTypeHandler.target;
                            Context context = (CardScannerActivity) listener4.dialog;
                            Toast.makeText(context, context.getString(2132018223), 0).show();
                            File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            String format = DurationFormatter.join(System.currentTimeMillis(), ".jpg");
                            File file3 = new File(directory, format);
                            try {
                                // The bytes are written to disk first because the EXIF orientation
                                // is read back from this file.
                                FileOutputStream fos = new FileOutputStream(file3);
                                fos.write(data2);
                                fos.close();
                                BitmapFactory.Options options2 = new BitmapFactory.Options();
                                options2.inJustDecodeBounds = true;
                                BitmapFactory.decodeByteArray(data2, 0, data2.length, options2);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(data2, 0, data2.length);
                                // Halves both dimensions before rotation and text recognition.
                                Bitmap mutableBitmap = Scanner_Activity.scalePreserveRatio(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                                String filePath = file3.getPath();
                                List list3 = ImageEffects.recentItems;
                                int rotation2 = 0;
                                try {
                                    String path2 = new File(filePath).getAbsolutePath();
                                    ExifInterface exif = new ExifInterface(path2);
                                    // EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees.
                                    // Any other value, or a read failure, leaves the image
                                    // unrotated.
                                    int orientation = exif.getAttributeInt("Orientation", 1);
                                    if (orientation != 3) {
                                        if (orientation == 6) {
                                            rotation2 = 90;
                                        } else if (orientation == 8) {
                                            rotation2 = 270;
                                        }
                                    } else {
                                        rotation2 = 180;
                                    }
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                                Matrix matrix = new Matrix();
                                matrix.postRotate((float) rotation2);
                                ImageEffects.processedBitmap = Bitmap.createBitmap(mutableBitmap, 0, 0, mutableBitmap.getWidth(), mutableBitmap.getHeight(), matrix, true);
                                // Success and failure of recognition are handled by the listeners
                                // added below. This method does not wait for them.
                                Task result2 = TextRecognizers.getClient(RecognizerOptionsHolder.options).process(BitmapConverter.fromBitmap(ImageEffects.processedBitmap));
                                CallbackAdapter callbackAdapter = new CallbackAdapter(context, 5);
                                result2.addOnSuccessListener(new TaskListenerAdapter(callbackAdapter, 8)).addOnFailureListener(new TaskListenerAdapter(context, 9));
                            } catch (IOException e3) {
                                // A write failure only formats a message. The listener loop
                                // continues.
                                context.getString(2132017383, file3);
                            }
                            continue;
                        }
                        case 2: {
                            DocumentScanActivity activity4 = (DocumentScanActivity) listener4.dialog;
                            // scanType selects which coroutine handles the capture. QR code and
                            // book modes are tested first, and every other mode gets the launch
                            // coroutine.
                            if (DocumentScanActivity.scanType == ScanType.QRCODE) {
                                CoroutineDispatcher dispatcher5 = AppDispatchers.defaultDispatcher;
                                CoroutineBuilders.launch(CoroutineBuilders.scopeOf(IoDispatcherHolder.dispatcher), null, new CapturedImageSaveCoroutine(activity4, multiTypeHandler, null), 3);
                                // break leaves only the inner switch. The loop then moves on to
                                // the next listener.
                                break;
                            } else if (DocumentScanActivity.scanType == ScanType.BOOK) {
                                DocumentScanActivity.showOnlyTab(activity4.getBinding().modeTab, "Book");
                                CoroutineDispatcher dispatcher6 = AppDispatchers.defaultDispatcher;
                                CoroutineBuilders.launch(CoroutineBuilders.scopeOf(IoDispatcherHolder.dispatcher), null, new DocumentScanFinishCoroutine(activity4, multiTypeHandler, null), 3);
                                break;
                            } else {
                                CoroutineDispatcher dispatcher7 = AppDispatchers.defaultDispatcher;
                                CoroutineBuilders.launch(CoroutineBuilders.scopeOf(IoDispatcherHolder.dispatcher), null, new DocumentScanLaunchCoroutine(activity4, multiTypeHandler, null), 3);
                                break;
                            }
                        }
                        default: {
                            byte[] data = (byte[]) multiTypeHandler.target;
                            Scanner_Activity activity5 = (Scanner_Activity) listener4.dialog;
                            File directory2 = activity5.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            String format2 = System.currentTimeMillis() + ".jpg";
                            File file4 = new File(directory2, format2);
                            try {
                                FileOutputStream fos2 = new FileOutputStream(file4);
                                fos2.write(data);
                                fos2.close();
                                BitmapFactory.Options options3 = new BitmapFactory.Options();
                                options3.inJustDecodeBounds = true;
                                BitmapFactory.decodeByteArray(data, 0, data.length, options3);
                                int scale = 1;
                                while (true) {
                                    double val2 = options3.outWidth * options3.outHeight;
                                    // Downsampling targets about 12,000,000 pixels. The scale
                                    // grows until width*height/scale² is at most 1.2E7, then steps
                                    // back by one so the decoded bitmap is never below the target.
                                    // For example, 6000x4000 is 24,000,000 pixels: scale 2 gives
                                    // 6,000,000, so scale returns to 1 and the full image is
                                    // decoded before being resized.
                                    if ((1.0d / Math.pow((double) scale, 2.0d)) * val2 > 1.2E7d) {
                                        scale++;
                                    } else {
                                        Bitmap thumbnail5;
                                        if (scale > 1) {
                                            scale--;
                                            BitmapFactory.Options options4 = new BitmapFactory.Options();
                                            // Android's decoder rounds inSampleSize down to a
                                            // power of two.
                                            options4.inSampleSize = scale;
                                            Bitmap bitmap2 = BitmapFactory.decodeByteArray(data, 0, data.length, options4);
                                            double val3 = bitmap2.getHeight();
                                            double val4 = bitmap2.getWidth();
                                            // Computes the height that gives 1.2E7 pixels at the
                                            // decoded aspect ratio, and derives the width from it.
                                            // For 6000x4000, the ratio is 1.5 and the height is
                                            // sqrt(8,000,000) ≈ 2828, so the width is
                                            // 2828/4000*6000 ≈ 4242 and the area is about 12M
                                            // pixels.
                                            double val5 = Math.sqrt(1.2E7d / (val4 / val3));
                                            thumbnail5 = Bitmap.createScaledBitmap(bitmap2, (int) ((val5 / val3) * val4), (int) val5, true);
                                            // The intermediate decode is recycled once the scaled
                                            // copy exists, so only one full-size bitmap is kept.
                                            bitmap2.recycle();
                                            System.gc();
                                        } else {
                                            thumbnail5 = BitmapFactory.decodeByteArray(data, 0, data.length);
                                        }
                                        thumbnail5.getWidth();
                                        thumbnail5.getHeight();
                                        // A decoded bitmap with zero width or height shows a
                                        // message and closes the activity with result 0
                                        // (RESULT_CANCELED).
                                        if (thumbnail5.getWidth() == 0 || thumbnail5.getHeight() == 0) {
                                            Toast.makeText(activity5, 2132018657, 0).show();
                                            activity5.setResult(0);
                                            activity5.finish();
                                        }
                                        int rotation = 0;
                                        // Halves the bitmap before rotating it and storing it in
                                        // FilterPresets.thumbnail.
                                        Bitmap bitmap3 = Scanner_Activity.scalePreserveRatio(thumbnail5, thumbnail5.getWidth() / 2, thumbnail5.getHeight() / 2);
                                        String filePath2 = file4.getPath();
                                        try {
                                            String path3 = new File(filePath2).getAbsolutePath();
                                            ExifInterface exif2 = new ExifInterface(path3);
                                            int orientation2 = exif2.getAttributeInt("Orientation", 1);
                                            if (orientation2 != 3) {
                                                if (orientation2 != 6) {
                                                    if (orientation2 == 8) {
                                                        rotation = 270;
                                                    }
                                                } else {
                                                    rotation = 90;
                                                }
                                            } else {
                                                rotation = 180;
                                            }
                                        } catch (Exception e4) {
                                            e4.printStackTrace();
                                        }
                                        Matrix matrix2 = new Matrix();
                                        matrix2.postRotate((float) rotation);
                                        FilterPresets.thumbnail = Bitmap.createBitmap(bitmap3, 0, 0, bitmap3.getWidth(), bitmap3.getHeight(), matrix2, true);
                                        activity5.progressBar.setVisibility(8);
                                        Intent intent = new Intent(activity5, CropDocument_Activity.class);
                                        intent.setFlags(33554432);
                                        activity5.startActivity(intent);
                                        // Result -1 is RESULT_OK. The activity finishes after
                                        // starting the crop screen.
                                        activity5.setResult(-1);
                                        activity5.finish();
                                        // Leaves the downsampling loop and goes to the next
                                        // listener.
                                        continue nextListener;
                                    }
                                }
                            } catch (Exception e5) {
                                activity5.getString(2132017383);
                                file4.toString();
                                continue;
                            }
                        }
                    }
                }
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
            case 26: {
                ((InputMethodManager) this.payload).hideSoftInputFromWindow(((View) this.target).getWindowToken(), 0);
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
            case 28: {
                ColorPickerDialog dialog2 = (ColorPickerDialog) ((TaskRunner) this.target).state;
                ((BitmapCallback) dialog2.callback).onBitmap((Bitmap) this.payload);
                return;
            }
            default: {
                TaskRunner taskRunner2 = (TaskRunner) this.target;
                ((BitmapCallback) ((ActionHolder) taskRunner2.state).value).onBitmap((Bitmap) this.payload);
                return;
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
                return DispatchRunnable.class.getSimpleName() + "," + (BitmapCacheManager) this.target;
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

    public DispatchRunnable(int kind2, Object payload2, Object target2) {
        this.kind = kind2;
        this.payload = payload2;
        this.target = target2;
    }

    /**
     * The boolean is not read. It only gives this constructor its target-then-payload argument
     * order.
     */
    public DispatchRunnable(int kind2, Object target2, Object payload2, boolean z) {
        this.kind = kind2;
        this.target = target2;
        this.payload = payload2;
    }

    /**
     * A worker for a SequentialExecutor. payload starts as null and holds the current task while
     * draining.
     */
    public DispatchRunnable(SequentialExecutor sequentialExecutor) {
        this.kind = 12;
        this.target = sequentialExecutor;
    }
}
