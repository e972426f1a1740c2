package app.scanner.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.work.impl.WorkDatabase;

import com.airbnb.lottie.LottieAnimationView;
import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import app.handlers.ErrorHandler;
import app.imagefilter.ImageEffects;
import app.imaging.BitmapProcessor;
import app.runnables.UiRunnableTwo;
import app.tasks.PendingTask;
import bd.i_2;

/**
 * One Callable for three jobs, chosen by kind. 0 runs a filter on an ApplyFilterActivity, 1 calls
 * l_2.e for a LottieAnimationView, and any other kind hands out the next job scheduler id from a
 * WorkDatabase. $type is the filter index, the value passed to l_2.e, or the highest id allowed.
 */
public final class ImageFilterCallable implements Callable {
    public final int kind;
    public final Object $viewModel;
    public final int $type;

    public ImageFilterCallable(Object obj, int i, int i2) {
        this.kind = i2;
        this.$viewModel = obj;
        this.$type = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        com.airbnb.lottie.y_2 process;
        Bitmap bitmap = null;
        int i2 = this.kind;
        int i3 = this.$type;
        Object obj = this.$viewModel;
        switch (i2) {
            case 0:
                int i4 = ApplyFilterActivity.defaultFilterIndex;
                ApplyFilterActivity applyFilterActivity = (ApplyFilterActivity) obj;
                switch (i3) {
                    case 0:
                        // Filter index 0 changes no pixels; it only replaces pendingTask.
                        applyFilterActivity.pendingTask = new ErrorHandler(0);
                        break;
                    case 1:
                        i_2.c(applyFilterActivity.fileSaver);
                        // Indexes 1 and 9 return the result through BitmapResultCallback instead
                        // of assigning it here. Both callback modes store the bitmap and show it.
                        BitmapProcessor.process(applyFilterActivity.originalBitmap, new BitmapResultCallback(applyFilterActivity, 1));
                        break;
                    case 2:
                        applyFilterActivity.pendingTask = new PendingTask(0);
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
                        Bitmap bitmap2 = applyFilterActivity.originalBitmap;
                        if (bitmap2 != null) {
                            Mat mat = new Mat();
                            Mat mat2 = new Mat();
                            Mat mat3 = new Mat();
                            Mat mat4 = new Mat();
                            Mat mat5 = new Mat();
                            Mat mat6 = new Mat();
                            // The Mats are released in finally whether or not the steps succeed.
                            try {
                                Utils.a(bitmap2, mat, false);
                                Imgproc.i(mat, mat2, 1);
                                Imgproc.i(mat2, mat3, 41);
                                ArrayList arrayList = new ArrayList();
                                Core.g(arrayList, mat3);
                                ((Mat) arrayList.get(1)).d((Mat) arrayList.get(1), 1.3d, 0.0d);
                                Core.e(arrayList, mat3);
                                Imgproc.i(mat3, mat2, 55);
                                Object obj3 = arrayList.get(2);
                                i_2.e(obj3, "get(...)");
                                Mat mat7 = (Mat) obj3;
                                Core.f(mat7, mat7);
                                Mat mat8 = new Mat();
                                Imgproc.o(mat7, mat8, 150.0d, 1);
                                int matType = Se.a_2.b;
                                Mat mat9 = new Mat(mat2.q(), matType, new Se.e_2());
                                mat2.e(mat9, mat8);
                                Mat mat10 = new Mat();
                                Imgproc.d(mat9, mat10, matType);
                                Core.a(mat9, 1.5d, mat10, -0.5d, mat2);
                                mat9.d(mat9, 1.3d, 10.0d);
                                Bitmap createdBitmap = Bitmap.createBitmap(mat9.c(), mat9.p(), Bitmap.Config.ARGB_8888);
                                i_2.e(createdBitmap, "createBitmap(...)");
                                Utils.b(createdBitmap, mat9, false);
                                bitmap = createdBitmap;
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                mat.o();
                                mat2.o();
                                mat3.o();
                                mat4.o();
                                mat5.o();
                                mat6.o();
                            }
                        }
                        // If any step above threw, bitmap is still null, so originalBitmap becomes
                        // null.
                        applyFilterActivity.originalBitmap = bitmap;
                        break;
                    case 7:
                        Bitmap bitmap3 = applyFilterActivity.originalBitmap;
                        // Same steps as index 6 but without try/finally. This index also posts a
                        // UI refresh afterwards.
                        if (bitmap3 != null) {
                            Mat mat11 = new Mat();
                            Utils.a(bitmap3, mat11, false);
                            Mat mat12 = new Mat();
                            Imgproc.i(mat11, mat12, 1);
                            Mat mat13 = new Mat();
                            Imgproc.i(mat12, mat13, 41);
                            ArrayList arrayList2 = new ArrayList();
                            Core.g(arrayList2, mat13);
                            Object obj4 = arrayList2.get(2);
                            i_2.e(obj4, "get(...)");
                            Mat mat14 = (Mat) obj4;
                            Core.f(mat14, mat14);
                            Mat mat15 = new Mat();
                            Imgproc.o(mat14, mat15, 150.0d, 1);
                            int matType2 = Se.a_2.b;
                            Mat mat16 = new Mat(mat12.q(), matType2, new Se.e_2());
                            mat12.e(mat16, mat15);
                            Mat mat17 = new Mat();
                            Imgproc.d(mat16, mat17, matType2);
                            Core.a(mat16, 1.5d, mat17, -0.5d, mat12);
                            mat16.d(mat16, 1.3d, 10.0d);
                            Bitmap createBitmap = Bitmap.createBitmap(mat16.c(), mat16.p(), Bitmap.Config.ARGB_8888);
                            i_2.e(createBitmap, "createBitmap(...)");
                            Utils.b(createBitmap, mat16, false);
                            mat11.o();
                            mat12.o();
                            mat13.o();
                            mat14.o();
                            mat15.o();
                            mat16.o();
                            mat17.o();
                            bitmap3 = createBitmap;
                        }
                        applyFilterActivity.originalBitmap = bitmap3;
                        applyFilterActivity.runOnUiThread(new UiRunnableTwo(applyFilterActivity, 24));
                        break;
                    case 8:
                        applyFilterActivity.originalBitmap = ImageEffects.applyDarkenFilter(applyFilterActivity.originalBitmap);
                        break;
                    case 9:
                        i_2.c(applyFilterActivity.fileSaver);
                        BitmapProcessor.processAsync(applyFilterActivity.originalBitmap, new BitmapResultCallback(applyFilterActivity, 2));
                        break;
                    default:
                        break;
                }
                // Filter jobs always return FALSE; the filtered bitmap reaches the activity
                // through its fields, not through this value.
                return Boolean.FALSE;
            case 1:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) obj;
                // With o0 set, l_2.e also receives l_2.j for the same $type; otherwise its third
                // argument is null.
                if (lottieAnimationView.o0) {
                    Context context = lottieAnimationView.getContext();
                    process = com.airbnb.lottie.l_2.e(context, i3, com.airbnb.lottie.l_2.j(i3, context));
                } else {
                    process = com.airbnb.lottie.l_2.e(lottieAnimationView.getContext(), i3, null);
                }
                return process;
            default:
                WorkDatabase workDatabase = (WorkDatabase) ((df.e_2) obj).b;
                Long storedValue = workDatabase.w().e("next_job_scheduler_id");
                int longValue = storedValue != null ? (int) storedValue.longValue() : 0;
                // After Integer.MAX_VALUE the stored id wraps to 0 rather than overflowing to a
                // negative number.
                int nextId = longValue == Integer.MAX_VALUE ? 0 : longValue + 1;
                workDatabase.w().f(new k2.d_2("next_job_scheduler_id", (long) nextId));
                // Returns the stored id when it lies in 0..$type. With $type 100: stored 5 returns
                // 5 and stores 6; stored 150 returns 0 and stores 1; no stored value returns 0 and
                // stores 1.
                int i = 0;
                if (longValue >= 0 && longValue <= i3) {
                    i = longValue;
                } else {
                    // Overwrites the incremented value so the next call starts at 1, because 0 was
                    // just handed out.
                    workDatabase.w().f(new k2.d_2("next_job_scheduler_id", (long) 1));
                }
                return Integer.valueOf(i);
        }
    }
}
