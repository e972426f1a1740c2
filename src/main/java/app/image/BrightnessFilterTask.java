/*
 * Changes a bitmap's brightness off the UI thread. doInBackground retypes its arguments and calls
 * applyBrightness, and the new bitmap becomes the task result that callers read through get().
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.AsyncTask;
import java.util.Arrays;

public final class BrightnessFilterTask
extends AsyncTask {
    public final int mode;

    /**
     * Only params[0] is read, so an empty array throws ArrayIndexOutOfBoundsException. The source
     * is drawn onto a fresh bitmap and is itself left unmodified.
     */
    protected final Bitmap applyBrightness(BrightnessInput[] params) {
        BrightnessInput brightnessInput = params[0];
        float f = brightnessInput.brightness;
        Bitmap bitmap = brightnessInput.bitmap;
        // Adds the brightness offset to the red, green and blue channels.
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, f, 0.0f, 1.0f, 0.0f, 0.0f, f, 0.0f, 0.0f, 1.0f, 0.0f, f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        // With f = 40, a red value of 100 becomes 140, and the color filter clamps channel results
        // to 0..255.
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(bitmap2);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return bitmap2;
    }

    public BrightnessFilterTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object doInBackground(Object[] objectArray) {
        // Arrays.copyOf converts the Object[] arguments, and any element that is not a
        // BrightnessInput throws ArrayStoreException.
        return applyBrightness(Arrays.copyOf(objectArray, objectArray.length, BrightnessInput[].class));
    }

    @Override
    public final void onPostExecute(Object object) {
        Bitmap bitmap = (Bitmap)object;

        // Both branches hand the same bitmap to the base implementation, so mode does not change
        // the outcome.
        switch (mode) {
            case 0: {
                object = (Bitmap)bitmap;
                super.onPostExecute(object);
                return;
            }
            default: {
                object = (Bitmap)bitmap;
                super.onPostExecute(object);
                return;
            }
        }
    }
}
