package events;

import android.view.MotionEvent;

import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView;

/** Hears the touches on a sticker's handle: down, move and up, with the sticker view they happen on. */
public interface StickerListener {
    void onDown(StickerView stickerView, MotionEvent event);

    void onMove(StickerView stickerView, MotionEvent event);

    void onUp(StickerView stickerView, MotionEvent event);
}
