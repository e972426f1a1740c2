/*
 * Drawable sticker that also passes the three sticker touch callbacks on to an optional listener.
 * The constructor sets full opacity (255) and fills styleResIds with a fixed table. It sizes
 * bounds2 to the drawable's intrinsic width and height, so the drawable is drawn at its natural
 * size.
 */
package app.recycler.adapters;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView;

import events.StickerListener;

public final class DrawableSticker extends BaseSticker implements StickerListener {
  public final float touchRadius;
  public float startX, startY;
  public final int index;
  /**
   * Starts null, and each callback is dropped until a listener is assigned.
   */
  public StickerListener listener;

  /**
   * drawable must be non-null, since its intrinsic size is read right away for bounds2.
   */
  public DrawableSticker(Drawable drawable, final int index) {
    this.alpha = 255;
    this.styleResIds = new int[]{
        2132017791,
        2132017408,
        2132018637,
        2132018524,
        2132017741,
        2132018529,
        2132017170
    };

    this.drawable = drawable;
    this.bounds2 = new Rect(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
    // Fixed at 30 for every instance.
    touchRadius = 30f;
    this.index = index;
  }

  // Touch events are forwarded to the attached listener, if any
  @Override public final void onStickerTouchDown(StickerView stickerView, MotionEvent event) {
    if (listener != null) {
      listener.onStickerTouchDown(stickerView, event);
    }
  }

  @Override public final void onStickerTouchUp(StickerView stickerView, MotionEvent event) {
    if (listener != null) {
      listener.onStickerTouchUp(stickerView, event);
    }
  }

  @Override public final void showStickerMenu(StickerView stickerView, MotionEvent event) {
    if (listener != null) {
      listener.showStickerMenu(stickerView, event);
    }
  }

}
