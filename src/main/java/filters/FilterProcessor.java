package filters;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.imaging.ResultCallback;

/**
 * The two scanner filters that hand their result to a callback: black and white (a threshold at the image's mean
 * luminance) and a brightness lift (levels stretched so the 95th-percentile luminance becomes white). The callback
 * runs before the method returns.
 */
public final class FilterProcessor {

    public void applyBlackAndWhite(Bitmap source, ResultCallback<Bitmap> callback) {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        long sum = 0;
        for (int p : pixels) sum += luminance(p);
        int threshold = pixels.length == 0 ? 128 : (int) (sum / pixels.length);
        for (int i = 0; i < pixels.length; i++) {
            int v = luminance(pixels[i]) > threshold ? 255 : 0;
            pixels[i] = Color.argb(Color.alpha(pixels[i]), v, v, v);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        callback.onResult(out);
    }

    public void applyBrightness(Bitmap source, ResultCallback<Bitmap> callback) {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] histogram = new int[256];
        for (int p : pixels) histogram[luminance(p)]++;
        int white = 255, seen = 0;
        for (int v = 0; v < 256; v++) {
            seen += histogram[v];
            if (seen >= pixels.length * 0.95) {
                white = Math.max(v, 1);
                break;
            }
        }
        float scale = 255f / white;
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = Color.argb(Color.alpha(c), clamp(Color.red(c) * scale), clamp(Color.green(c) * scale),
                    clamp(Color.blue(c) * scale));
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        callback.onResult(out);
    }

    private static int luminance(int c) {
        return (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
    }

    private static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
