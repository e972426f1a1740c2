/*
 * Runs brightness adjustment for the crop screen on a worker thread. It wraps the bitmap and level
 * in a BrightnessInput, waits on a mode-1 BrightnessFilterTask, stores the result in the
 * activity's scaledCroppedBitmap, and then posts a TaskRunnable to the UI thread.
 */
package app.crop;

import app.dispatch.TaskRunnable;
import app.image.BrightnessFilterTask;
import app.image.BrightnessInput;

import android.graphics.Bitmap;

import com.ixnetro.signaturemakerpros.Activities.Sign.CropDocument_Activity;

import java.util.concurrent.ExecutionException;

/**
 * Applies brightness adjustment to the crop image on a worker thread.
 */
public final class ApplyBrightnessRunnable
implements Runnable {
    public final CropDocument_Activity activity;
    public final Bitmap bitmap;
    public final float brightness;

    public ApplyBrightnessRunnable(CropDocument_Activity activity, Bitmap bitmap, float brightness) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.brightness = brightness;
    }

    @Override
    public final void run() {
        CropDocument_Activity activity = this.activity;
        BrightnessInput input = new BrightnessInput(bitmap, brightness);
        try {
            // Blocks until the background filter has produced the adjusted bitmap.
            activity.scaledCroppedBitmap = (Bitmap) new BrightnessFilterTask(1).execute(new BrightnessInput[]{input}).get();
        } catch (ExecutionException e) {
            // On failure or interruption, only the stack trace is printed, so scaledCroppedBitmap
            // keeps its previous value.
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // This runs whether or not the filter succeeded, and always after the field is written.
        activity.runOnUiThread(new TaskRunnable(this, 1));
    }
}
