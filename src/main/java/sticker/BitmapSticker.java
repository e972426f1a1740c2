package sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** A sticker that shows one bitmap. */
public class BitmapSticker extends StickerItem {
    public Bitmap bitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public BitmapSticker(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
    }
}
