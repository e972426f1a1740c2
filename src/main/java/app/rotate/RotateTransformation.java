/*
 * Glide bitmap transformation that rotates each image by a fixed number of degrees, and puts the
 * angle into the disk cache key so differently rotated copies are cached separately.
 */
package app.rotate;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class RotateTransformation extends BitmapTransformation {
    public final float degrees;

    public RotateTransformation(float degrees) {
        this.degrees = degrees;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("rotate" + this.degrees).getBytes());
    }

    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
        Matrix matrix = new Matrix();
        // Rotating turns the bitmap's bounds, so a 90-degree turn of a 200x100 image yields a
        // 100x200 bitmap.
        matrix.postRotate(this.degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
