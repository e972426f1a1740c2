package events;

import android.view.MotionEvent;

import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView;

/**
 * Hears the touches on a sticker's action icon, with the sticker view they happen on: the finger goes down on it,
 * the finger lifts, and then the icon's menu is asked for.
 */
public interface StickerListener {
    void onStickerTouchDown(StickerView stickerView, MotionEvent event);

    void onStickerTouchUp(StickerView stickerView, MotionEvent event);

    void showStickerMenu(StickerView stickerView, MotionEvent event);
}
