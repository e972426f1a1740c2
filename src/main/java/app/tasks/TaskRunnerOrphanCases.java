package app.tasks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import app.runner.DispatchRunnable;
import app.imaging.MatTypes;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * TaskRunner cases moved here verbatim and left out of the build:
 * kinds 7 and 8 (OpenCV contrast and brightness steps on a bitmap): nothing in the tree builds a TaskRunner of
 * these kinds.
 */
final class TaskRunnerOrphanCases implements Runnable {
    Object state;
    Object target;
    Object payload;
    int kind;

    @Override
    public void run() {
        switch (this.kind) {
                case 7: {
                    Bitmap b = (Bitmap) this.target;
                    Mat bMatEnhance = new Mat(b.getWidth(), b.getHeight(), MatTypes.IMAGE_TYPE);
                    Utils.a(b, bMatEnhance, false);
                    Imgproc.i(bMatEnhance, bMatEnhance, 7);
                    Imgproc.m(bMatEnhance, bMatEnhance);
                    Imgproc.e(bMatEnhance, bMatEnhance, 1, 11, 3.0);
                    Bitmap bOut = Bitmap.createBitmap(bMatEnhance.c(), bMatEnhance.p(), Bitmap.Config.ARGB_8888);
                    Utils.b(bOut, bMatEnhance, false);
                    bMatEnhance.o();
                    ((Handler) this.payload).post(new DispatchRunnable(28, this, bOut, false));
                    break;
                }
                case 8: {
                    Bitmap b2 = (Bitmap) this.target;
                    Mat bMatBright = new Mat(b2.getWidth(), b2.getHeight(), MatTypes.IMAGE_TYPE);
                    Utils.a(b2, bMatBright, false);
                    bMatBright.d(bMatBright, 1.0, 40.0);
                    Bitmap bOut2 = Bitmap.createBitmap(bMatBright.c(), bMatBright.p(), Bitmap.Config.ARGB_8888);
                    Utils.b(bOut2, bMatBright, false);
                    bMatBright.o();
                    ((Handler) this.payload).post(new DispatchRunnable(29, this, bOut2, false));
                    break;
                }
        }
    }
}
