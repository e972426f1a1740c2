package bitmaps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Bitmap helpers shared by the image tools. */
public final class BitmapDecoder {
    /** Largest bitmap decoded, in pixels (12 megapixels): bigger images are subsampled by powers of two. */
    public static final int MAX_PIXELS = 12_000_000;

    private BitmapDecoder() {
    }

    /** Decodes the image at uri, subsampled to at most MAX_PIXELS; null when it cannot be read. */
    public static Bitmap decodeBitmap(Context context, Uri uri) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException | SecurityException e) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            while ((long) (bounds.outWidth / options.inSampleSize) * (bounds.outHeight / options.inSampleSize) > MAX_PIXELS) {
                options.inSampleSize *= 2;
            }
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
