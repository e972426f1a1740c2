/*
 * Paints a rectangle filled with a linear or radial gradient described by spec, and slides that
 * gradient across the rectangle by the animator's progress. onBoundsChange records the size,
 * rebuilds the shader through updateShader and then calls startAnimation. draw only rewrites the
 * shader's local matrix each frame, so the gradient is built once per size. spec must be set
 * before bounds change, otherwise no shader exists and draw paints nothing.
 */
package app.shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import listeners.UpdateListener;

/**
 * A {@link Drawable} that draws shimmer layout
 */
public final class ShimmerDrawable extends Drawable {

    public final UpdateListener updateListener = new UpdateListener(this, 8);

    public final Paint paint = new Paint();
    /**
     * Same width and height as getBounds() but anchored at the origin; draw paints into this rect.
     */
    public final Rect bounds = new Rect();
    public final Matrix matrix = new Matrix();

    /** The current shimmer specs */
    public BitmapCacheManager spec;

    /** The animator used to translate the gradient */
    public ValueAnimator animator;

    public ShimmerDrawable() {
        paint.setAntiAlias(true);
    }

    public void startAnimation() {
        // Starts only once, and only when spec asks for auto start and a callback is attached.
        if (animator != null && !animator.isStarted()) {
            if (spec != null && spec.autoStart && getCallback() != null) {
                animator.start();
            }
        }
    }

    public void updateShader() {
        Rect bounds = getBounds();
        int boundsWidth = bounds.width();
        int boundsHeight = bounds.height();
        // Empty bounds or a null spec leave any earlier shader in place.
        if (boundsWidth == 0 || boundsHeight == 0 || spec == null) return;


        // A positive fixed size wins over the ratio; for example widthRatio 0.5 on bounds 200 px
        // wide gives 100.
        int width = spec.fixedWidth > 0 ? spec.fixedWidth : Math.round(spec.widthRatio * boundsWidth);
        int height = spec.fixedHeight > 0 ? spec.fixedHeight : Math.round(spec.heightRatio * boundsHeight);

        Shader shader;

        if (spec.shape != 1) {
            boolean vertical = spec.direction == 1 || spec.direction == 3;

            shader = new LinearGradient(0, 0, vertical ? 0 : width, vertical ? height :
                    0, spec.colors, spec.positions, Shader.TileMode.CLAMP);
        } else {
            shader =
                    new RadialGradient(
                            width / 2f,
                            height / 2f,
                            (float) (Math.max(width, height) / Math.sqrt(2d)),
                            spec.colors,
                            spec.positions,
                            Shader.TileMode.CLAMP);
        }

        paint.setShader(shader);
    }

    @Override
    public void draw(Canvas canvas) {
        if (spec == null || paint.getShader() == null) return;

        float tiltTan = (float) Math.tan(Math.toRadians(spec.tilt));
        // Travel grows with the tilt: at 20 degrees tan ≈ 0.364, so a 200 by 100 rect gives 100 +
        // 0.364 × 200 ≈ 172.8 vertically.
        float translateHeight = bounds.height() + tiltTan * bounds.width();
        float translateWidth = bounds.width() + tiltTan * bounds.height();
        float dy = 0;
        float dx = 0;
        float animatedFraction = animator != null ? animator.getAnimatedFraction() : 0f;
        // background gradient pos;
        switch (spec.direction) {
            case 1:
                dy = com.google.android.gms.internal.measurement.a_2.b(translateHeight, -translateHeight, animatedFraction, -translateHeight);
                break;
            case 2:
                dx = com.google.android.gms.internal.measurement.a_2.b(-translateWidth, translateWidth, animatedFraction, translateWidth);
                break;
            case 3:
                dy = com.google.android.gms.internal.measurement.a_2.b(-translateHeight, translateHeight, animatedFraction, translateHeight);
                break;
            default:
                dx = com.google.android.gms.internal.measurement.a_2.b(translateWidth, -translateWidth, animatedFraction, -translateWidth);
                break;
        }

        // Rotating about the centre before translating applies the offset after the tilt; as the
        // shader's local matrix it moves the gradient without rebuilding the shader.
        matrix.reset();
        matrix.setRotate(spec.tilt, bounds.width() / 2f, bounds.height() / 2f);
        matrix.postTranslate(dx, dy);
        paint.getShader().setLocalMatrix(matrix);

        canvas.drawRect(bounds, paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        if (spec == null) return PixelFormat.OPAQUE;
        return spec.clipToChildren || spec.alphaShimmer ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int newWidth = bounds.width();
        int newHeight = bounds.height();
        this.bounds.set(0, 0, newWidth, newHeight);
        // The shader is rebuilt before the animator starts, so the first animated frame already
        // has one for the new size.
        updateShader();
        startAnimation();
    }
}
