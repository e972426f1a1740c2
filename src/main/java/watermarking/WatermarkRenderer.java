package watermarking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Draws the watermark a WatermarkConfig describes onto a copy of its base image. The text or the
 * overlay image is rotated about its own centre and drawn at the configured position; TILE repeats
 * it in a grid over the whole surface.
 */
public final class WatermarkRenderer {

    public final Context context;

    public WatermarkRenderer(Context context) {
        this.context = context;
    }

    /** Renders config; see renderWatermark. */
    public Bitmap render(WatermarkConfig config) {
        return renderWatermark(config);
    }

    /** Renders config; see renderWatermark. */
    public Bitmap createWatermarkBitmap(WatermarkConfig config) {
        return renderWatermark(config);
    }

    /**
     * Throws IllegalArgumentException for a config with no base image, or with neither a text nor
     * an overlay image.
     */
    public static void validate(WatermarkConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("The watermark config cannot be null");
        }
        if (config.baseImage == null) {
            throw new IllegalArgumentException("The base image cannot be null");
        }
        if (config.overlayImage == null && (config.text == null || config.text.isEmpty())) {
            throw new IllegalArgumentException("The watermark needs a text or an image");
        }
    }

    /**
     * Returns a new mutable bitmap: the base image with the watermark drawn over it. An empty text
     * with no overlay image draws no mark: the copy of the base comes back as it is.
     */
    public static Bitmap renderWatermark(WatermarkConfig config) {
        if (config != null && config.baseImage != null && config.overlayImage == null && "".equals(config.text)) {
            return config.baseImage.copy(Bitmap.Config.ARGB_8888, true);
        }
        validate(config);
        Bitmap base = config.baseImage;
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        int alpha = Math.max(0, Math.min(255, config.alpha));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        float markWidth;
        float markHeight;
        float ascent = 0f;
        if (config.overlayImage != null) {
            markWidth = config.overlayImage.getWidth();
            markHeight = config.overlayImage.getHeight();
            paint.setAlpha(alpha);
        } else {
            paint.setColor(config.textColor);
            paint.setTextSize(Math.max(1, config.textSize));
            // The colour's own alpha is scaled by the configured opacity.
            paint.setAlpha((config.textColor >>> 24) * alpha / 255);
            Rect bounds = new Rect();
            paint.getTextBounds(config.text, 0, config.text.length(), bounds);
            markWidth = paint.measureText(config.text);
            markHeight = bounds.height();
            ascent = -bounds.top;
        }

        Alignment position = config.position != null ? config.position : Alignment.CENTER;
        if (position == Alignment.TILE) {
            // The grid step is the mark's rotated bounding box plus a gap of half the mark.
            RectF rotated = rotatedBounds(markWidth, markHeight, config.rotation);
            float stepX = Math.max(1f, rotated.width() + Math.max(markWidth, markHeight) / 2f);
            float stepY = Math.max(1f, rotated.height() + Math.max(markWidth, markHeight) / 2f);
            int row = 0;
            for (float cy = stepY / 2f; cy - stepY / 2f < result.getHeight(); cy += stepY, row++) {
                // Every other row is shifted by half a step.
                float shift = (row % 2 == 0) ? 0f : stepX / 2f;
                for (float cx = stepX / 2f - shift; cx - stepX / 2f < result.getWidth(); cx += stepX) {
                    drawMark(canvas, config, paint, cx, cy, markWidth, markHeight, ascent);
                }
            }
        } else {
            RectF rotated = rotatedBounds(markWidth, markHeight, config.rotation);
            float halfW = rotated.width() / 2f;
            float halfH = rotated.height() / 2f;
            float w = result.getWidth();
            float h = result.getHeight();
            float cx;
            float cy;
            switch (position) {
                case TOP_LEFT: case CENTER_LEFT: case BOTTOM_LEFT:
                    cx = config.marginX + halfW;
                    break;
                case TOP_RIGHT: case CENTER_RIGHT: case BOTTOM_RIGHT:
                    cx = w - config.marginX - halfW;
                    break;
                case CUSTOM:
                    cx = config.marginX + halfW;
                    break;
                default:
                    cx = w / 2f;
                    break;
            }
            switch (position) {
                case TOP_LEFT: case TOP_CENTER: case TOP_RIGHT:
                    cy = config.marginY + halfH;
                    break;
                case BOTTOM_LEFT: case BOTTOM_CENTER: case BOTTOM_RIGHT:
                    cy = h - config.marginY - halfH;
                    break;
                case CUSTOM:
                    cy = config.marginY + halfH;
                    break;
                default:
                    cy = h / 2f;
                    break;
            }
            drawMark(canvas, config, paint, cx, cy, markWidth, markHeight, ascent);
        }
        return result;
    }

    private static void drawMark(Canvas canvas, WatermarkConfig config, Paint paint, float cx, float cy,
                                 float markWidth, float markHeight, float ascent) {
        canvas.save();
        canvas.rotate(config.rotation, cx, cy);
        float left = cx - markWidth / 2f;
        float top = cy - markHeight / 2f;
        if (config.overlayImage != null) {
            canvas.drawBitmap(config.overlayImage, left, top, paint);
        } else {
            canvas.drawText(config.text, left, top + ascent, paint);
        }
        canvas.restore();
    }

    private static RectF rotatedBounds(float width, float height, float degrees) {
        double rad = Math.toRadians(degrees);
        float cos = (float) Math.abs(Math.cos(rad));
        float sin = (float) Math.abs(Math.sin(rad));
        return new RectF(0f, 0f, width * cos + height * sin, width * sin + height * cos);
    }
}
