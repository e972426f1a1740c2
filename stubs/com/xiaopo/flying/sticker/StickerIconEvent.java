// Stand-in for the flying-sticker library (com.xiaopo.flying.sticker, not served here): what a sticker's corner
// icon does when it is touched.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
