/*
 * Draws a bitmap into a same-sized bitmap whose corners are rounded off with a fixed radius and
 * left transparent. A source whose config differs from the wanted one is first copied, then
 * painted through a clamped shader into a rounded rectangle under a shared lock. Any copy it made
 * is passed to pool.e afterwards. Equality and the disk cache key turn on the radius.
 */
package app.bitmap.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;

import d3.a_2;
import keys.Charsets;
import util.Hashing;
import util.Preconditions2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class RoundedCornersTransform extends BitmapTransform {
    /**
     * Fixed bytes written into the disk cache key ahead of the radius.
     */
    public static final byte[] ID = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(Charsets.UTF_8);
    public final int radius;

    public RoundedCornersTransform() {
        // Every instance gets radius 16, so any two instances are equal and write the same cache
        // key.
        this.radius = 16;
    }

    @Override
    public final Bitmap transform(a_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        Paint defaultPaint = PenToolListener.DEFAULT_PAINT;
        int radius = this.radius;
        Preconditions2.checkArgument("roundingRadius must be greater than 0.", radius > 0);
        Lock lock = PenToolListener.BITMAP_LOCK;
        int sdkInt = Build.VERSION.SDK_INT;
        // Half-float sources stay RGBA_F16, everything else is drawn as ARGB_8888
        Bitmap.Config resultConfig = sdkInt >= 26 && Bitmap.Config.RGBA_F16.equals(toTransform.getConfig())
                ? Bitmap.Config.RGBA_F16
                : Bitmap.Config.ARGB_8888;
        Bitmap.Config sourceConfig;
        if (sdkInt >= 26 && Bitmap.Config.RGBA_F16.equals(toTransform.getConfig())) {
            sourceConfig = Bitmap.Config.RGBA_F16;
        } else {
            sourceConfig = Bitmap.Config.ARGB_8888;
        }
        Bitmap source;
        // A source already in the wanted config is shaded directly; otherwise it is drawn at the
        // origin into a same-sized bitmap of that config from pool.j.
        if (sourceConfig.equals(toTransform.getConfig())) {
            source = toTransform;
        } else {
            source = pool.j(toTransform.getWidth(), toTransform.getHeight(), sourceConfig);
            new Canvas(source).drawBitmap(toTransform, 0.0F, 0.0F, null);
        }
        Bitmap result = pool.j(source.getWidth(), source.getHeight(), resultConfig);
        // Alpha is needed because everything outside the rounded rectangle stays transparent.
        result.setHasAlpha(true);
        Shader.TileMode mode = Shader.TileMode.CLAMP;
        BitmapShader shader = new BitmapShader(source, mode, mode);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        RectF rect = new RectF(0.0F, 0.0F, result.getWidth(), result.getHeight());
        // The finally block releases the shared lock even when drawing throws.
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            // Clears every pixel to transparent so earlier content cannot show in the corners.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            float cornerRadius = radius;
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // Only the copy goes to pool.e; the caller's bitmap never does.
        if (!source.equals(toTransform)) {
            pool.e(source);
        }
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof RoundedCornersTransform
                && ((RoundedCornersTransform) o).radius == radius;
    }

    @Override
    public final int hashCode() {
        return Hashing.combine(-569625254, Hashing.combine(radius, 17));
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
        // Radius follows as four big-endian bytes, e.g. 16 becomes 00 00 00 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.radius).array());
    }
}
