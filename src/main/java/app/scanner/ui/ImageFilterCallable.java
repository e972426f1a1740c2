/*
 * Filters the current page of an ApplyFilterActivity as a Callable: call() casts $viewModel to the
 * activity, picks a filter and stores the outcome back in the activity's originalBitmap, so
 * callers read the result from that field, not from the return value. Indices 2 to 8 replace the
 * bitmap on the calling thread through ImageEffects or an OpenCV pipeline. Indices 1 and 9 pass it
 * to FilterProcessor with a BitmapResultCallback, which stores and shows what it receives.
 */
package app.scanner.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;

import app.imagefilter.ImageEffects;
import filters.FilterProcessor;

import io.reactivex.disposables.Disposables;
import app.runnables.UiRunnableTwo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one page filter on an ApplyFilterActivity (kind 0); $type is the filter index. The library
 * callables once merged here (kinds 1 and default) are in ImageFilterCallableLibraryCopies.
 */
public final class ImageFilterCallable implements Callable {
    /**
     * Only 0 does any work; with any other value call() returns null without touching $viewModel.
     */
    public final int kind;
    /**
     * Must be an ApplyFilterActivity when kind is 0, or the cast in call() throws
     * ClassCastException.
     */
    public final Object $viewModel;
    /**
     * Valid values are 0 to 9; any other value changes nothing and still yields Boolean.FALSE.
     */
    public final int $type;

    /**
     * The filter index comes before the kind in this argument list.
     */
    public ImageFilterCallable(Object obj, int i, int i2) {
        this.kind = i2;
        this.$viewModel = obj;
        this.$type = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Bitmap bitmap = null;
        int i2 = this.kind;
        int i3 = this.$type;
        Object obj = this.$viewModel;
        switch (i2) {
            case 0:
                int i4 = ApplyFilterActivity.defaultFilterIndex;
                ApplyFilterActivity applyFilterActivity = (ApplyFilterActivity) obj;
                switch (i3) {
                    // Index 0 keeps the page and only replaces pendingTask with an empty
                    // Disposable.
                    case 0:
                        applyFilterActivity.pendingTask = Disposables.empty();
                        break;
                    case 1:
                        // Throws NullPointerException when fileSaver is unset, before any
                        // filtering.
                        Intrinsics.checkNotNull(applyFilterActivity.fileSaver);
                        // The filtered page comes back through BitmapResultCallback mode 1, which
                        // stores it in originalBitmap and shows it.
                        new FilterProcessor().applyBlackAndWhite(applyFilterActivity.originalBitmap, new BitmapResultCallback(applyFilterActivity, 1));
                        break;
                    case 2:
                        applyFilterActivity.pendingTask = Disposables.empty();
                        // Index 2 also clears pendingTask the same way as index 0 before applying
                        // contrast.
                        applyFilterActivity.originalBitmap = ImageEffects.applyContrastFilter(applyFilterActivity.originalBitmap);
                        break;
                    case 3:
                        applyFilterActivity.originalBitmap = ImageEffects.applySketchFilter(applyFilterActivity.originalBitmap);
                        break;
                    case 4:
                        applyFilterActivity.originalBitmap = ImageEffects.applyThresholdFilter(applyFilterActivity.originalBitmap);
                        break;
                    case 5:
                        applyFilterActivity.originalBitmap = ImageEffects.applyEdgeFilter(applyFilterActivity.originalBitmap);
                        break;
                    case 6:
                        // A null page skips the pipeline, leaving bitmap null, so originalBitmap
                        // stays null.
                        Bitmap bitmap2 = applyFilterActivity.originalBitmap;
                        if (bitmap2 != null) {
                            Mat mat = new Mat();
                            Mat mat2 = new Mat();
                            Mat mat3 = new Mat();
                            Mat mat4 = new Mat();
                            Mat mat5 = new Mat();
                            Mat mat6 = new Mat();
                            ArrayList arrayList = new ArrayList();
                            Mat mat8 = new Mat();
                            Mat mat9 = null;
                            Mat mat10 = new Mat();
                            try {
                                // false leaves the alpha as stored rather than un-premultiplying
                                // it.
                                Utils.bitmapToMat(bitmap2, mat, false);
                                // Two colour conversions, given by OpenCV's numeric codes, produce
                                // mat2 and then mat3, whose channels are split so each can be
                                // edited alone.
                                Imgproc.cvtColor(mat, mat2, 1);
                                Imgproc.cvtColor(mat2, mat3, 41);
                                Core.split(mat3, arrayList);
                                ((Mat) arrayList.get(1)).convertTo((Mat) arrayList.get(1), -1, 1.3d, 0.0d);
                                // The channels are merged and converted back into mat2, the image
                                // later copied through the mask.
                                Core.merge(arrayList, mat3);
                                Imgproc.cvtColor(mat3, mat2, 55);
                                // Channel 2 is inverted in place (40 becomes 215) and thresholded
                                // at 150, with 255 as the set value, into the mask mat8.
                                Object obj3 = arrayList.get(2);
                                Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                                Mat mat7 = (Mat) obj3;
                                Core.bitwise_not(mat7, mat7);
                                Imgproc.threshold(mat7, mat8, 150.0d, 255.0d, 1);
                                int matType = CvType.CV_8U;
                                // mat9 starts as zeros, so after the masked copy only pixels the
                                // mask selects carry mat2's values and the rest stay 0.
                                mat9 = new Mat(mat2.size(), matType, new Scalar(0.0));
                                mat2.copyTo(mat9, mat8);
                                // The Laplacian's edge response is subtracted at half weight from
                                // 1.5 times the masked image: a pixel of 100 with response 40
                                // gives 150 − 20 = 130.
                                Imgproc.Laplacian(mat9, mat10, matType);
                                Core.addWeighted(mat9, 1.5d, mat10, -0.5d, 0.0d, mat9);
                                // A final gain and offset lift contrast: 130 × 1.3 + 10 = 179,
                                // with results over 255 clipped.
                                mat9.convertTo(mat9, -1, 1.3d, 10.0d);
                                // The result is copied into a new ARGB_8888 bitmap of the same
                                // width and height.
                                Bitmap createdBitmap = Bitmap.createBitmap(mat9.cols(), mat9.rows(), Bitmap.Config.ARGB_8888);
                                Intrinsics.checkNotNullExpressionValue(createdBitmap, "createBitmap(...)");
                                Utils.matToBitmap(mat9, createdBitmap, false);
                                bitmap = createdBitmap;
                            } catch (Exception e) {
                                e.printStackTrace();
                                bitmap = bitmap2;
                            } finally {
                                // Every Mat is released on both paths, each split channel
                                // included, since their pixel memory is native; mat9 is null if
                                // the failure came before it was made.
                                mat.release();
                                mat2.release();
                                mat3.release();
                                mat4.release();
                                mat5.release();
                                mat6.release();
                                for (Object channel : arrayList) {
                                    ((Mat) channel).release();
                                }
                                mat8.release();
                                if (mat9 != null) {
                                    mat9.release();
                                }
                                mat10.release();
                            }
                        }
                        // If any step above threw, bitmap is the unfiltered page, so originalBitmap
                        // keeps it.
                        applyFilterActivity.originalBitmap = bitmap;
                        break;
                    case 7:
                        Bitmap bitmap3 = applyFilterActivity.originalBitmap;
                        // Same steps as index 6 but exceptions reach the caller. This index also
                        // posts a UI refresh afterwards.
                        if (bitmap3 != null) {
                            // Unlike index 6, channel 1 is not boosted and there is no conversion
                            // back: the inverted third channel from the split masks mat12, the
                            // first conversion's output.
                            Mat mat11 = new Mat();
                            Mat mat12 = new Mat();
                            Mat mat13 = new Mat();
                            ArrayList arrayList2 = new ArrayList();
                            Mat mat15 = new Mat();
                            Mat mat16 = null;
                            Mat mat17 = new Mat();
                            try {
                                Utils.bitmapToMat(bitmap3, mat11, false);
                                Imgproc.cvtColor(mat11, mat12, 1);
                                Imgproc.cvtColor(mat12, mat13, 41);
                                Core.split(mat13, arrayList2);
                                Object obj4 = arrayList2.get(2);
                                Intrinsics.checkNotNullExpressionValue(obj4, "get(...)");
                                Mat mat14 = (Mat) obj4;
                                Core.bitwise_not(mat14, mat14);
                                Imgproc.threshold(mat14, mat15, 150.0d, 255.0d, 1);
                                int matType2 = CvType.CV_8U;
                                mat16 = new Mat(mat12.size(), matType2, new Scalar(0.0));
                                mat12.copyTo(mat16, mat15);
                                Imgproc.Laplacian(mat16, mat17, matType2);
                                Core.addWeighted(mat16, 1.5d, mat17, -0.5d, 0.0d, mat16);
                                mat16.convertTo(mat16, -1, 1.3d, 10.0d);
                                Bitmap createBitmap = Bitmap.createBitmap(mat16.cols(), mat16.rows(), Bitmap.Config.ARGB_8888);
                                Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                                Utils.matToBitmap(mat16, createBitmap, false);
                                bitmap3 = createBitmap;
                            } finally {
                                mat11.release();
                                mat12.release();
                                mat13.release();
                                for (Object channel : arrayList2) {
                                    ((Mat) channel).release();
                                }
                                mat15.release();
                                if (mat16 != null) {
                                    mat16.release();
                                }
                                mat17.release();
                            }
                        }
                        applyFilterActivity.originalBitmap = bitmap3;
                        // Posted only after originalBitmap holds the new page.
                        applyFilterActivity.runOnUiThread(new UiRunnableTwo(applyFilterActivity, 24));
                        break;
                    case 8:
                        applyFilterActivity.originalBitmap = ImageEffects.applyDarkenFilter(applyFilterActivity.originalBitmap);
                        break;
                    case 9:
                        Intrinsics.checkNotNull(applyFilterActivity.fileSaver);
                        // Index 9 works like index 1 but with brightness, and its result arrives
                        // through BitmapResultCallback mode 2.
                        new FilterProcessor().applyBrightness(applyFilterActivity.originalBitmap, new BitmapResultCallback(applyFilterActivity, 2));
                        break;
                    default:
                        break;
                }
                // Every index of kind 0 answers FALSE, including a failure that index 6 caught.
                return Boolean.FALSE;
        }
        // Reached only for kinds other than 0.
        return null;
    }
}
