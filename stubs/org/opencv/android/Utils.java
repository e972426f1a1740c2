// Stand-in for OpenCV's Android-only org.opencv.android.Utils: converts between android.graphics.Bitmap and the
// desktop OpenCV (org.openpnp:opencv) Mat, as RGBA bytes.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class Utils {
    static {
        OpenCVLoader.initLocal();
    }

    /** Fills mat with the bitmap's pixels as an 8-bit RGBA Mat of the bitmap's size. */
    public static void bitmapToMat(Bitmap bmp, Mat mat, boolean unPremultiplyAlpha) {
        if (bmp == null) throw new IllegalArgumentException("bmp == null");
        if (mat == null) throw new IllegalArgumentException("mat == null");
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] rgba = new byte[w * h * 4];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            if (!unPremultiplyAlpha && a != 255) {
                // the Android Mat holds premultiplied values unless asked otherwise
                r = r * a / 255;
                g = g * a / 255;
                b = b * a / 255;
            }
            rgba[i * 4] = (byte) r;
            rgba[i * 4 + 1] = (byte) g;
            rgba[i * 4 + 2] = (byte) b;
            rgba[i * 4 + 3] = (byte) a;
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        bitmapToMat(bmp, mat, false);
    }

    /** Writes an 8-bit Mat of 1, 3 (RGB) or 4 (RGBA) channels into a bitmap of the same size. */
    public static void matToBitmap(Mat mat, Bitmap bmp, boolean premultiplyAlpha) {
        if (mat == null) throw new IllegalArgumentException("mat == null");
        if (bmp == null) throw new IllegalArgumentException("bmp == null");
        int w = mat.cols(), h = mat.rows();
        if (w != bmp.getWidth() || h != bmp.getHeight()) {
            throw new IllegalArgumentException("Mat and Bitmap sizes differ: " + w + "x" + h + " vs "
                    + bmp.getWidth() + "x" + bmp.getHeight());
        }
        Mat rgba = mat;
        boolean converted = false;
        if (mat.depth() != CvType.CV_8U) {
            throw new IllegalArgumentException("Mat must be 8-bit, type " + CvType.typeToString(mat.type()));
        }
        if (mat.channels() == 1) {
            rgba = new Mat();
            Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_GRAY2RGBA);
            converted = true;
        } else if (mat.channels() == 3) {
            rgba = new Mat();
            Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_RGB2RGBA);
            converted = true;
        }
        byte[] data = new byte[w * h * 4];
        if (rgba.isContinuous()) {
            rgba.get(0, 0, data);
        } else {
            Mat copy = rgba.clone();
            copy.get(0, 0, data);
            copy.release();
        }
        if (converted) rgba.release();
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int r = data[i * 4] & 0xff, g = data[i * 4 + 1] & 0xff, b = data[i * 4 + 2] & 0xff, a = data[i * 4 + 3] & 0xff;
            if (!premultiplyAlpha && a != 0 && a != 255) {
                // the Mat holds premultiplied values: undo that for the ARGB int, which Bitmap premultiplies itself
                r = Math.min(255, r * 255 / a);
                g = Math.min(255, g * 255 / a);
                b = Math.min(255, b * 255 / a);
            }
            pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        bmp.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    public static void matToBitmap(Mat mat, Bitmap bmp) {
        matToBitmap(mat, bmp, false);
    }
}
