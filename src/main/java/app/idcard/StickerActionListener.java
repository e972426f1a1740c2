/*
 * Handles clicks on the sticker holder's selected sticker, with the action given at construction
 * picking the change. Action 0 flips the sticker and brings its rotation into range, 1 turns it 90
 * degrees back, 2 only redraws, and any other value flips it and turns it 180 degrees. With no
 * selected sticker a click does nothing; otherwise the change is followed by postInvalidate.
 */
package app.idcard;

import android.view.View;

import com.ixnetro.signaturemakerpros.DocumentScanner.IDCArd.IDCardPreviewActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.IDCArd.scrapbook.StickerHolderView;

import sticker.StickerItem;

public final class StickerActionListener implements View.OnClickListener {
    public final int action;
    /**
     * Read on every click rather than cached, so the current binding's sticker holder is used.
     */
    public final IDCardPreviewActivity activity;

    public StickerActionListener(IDCardPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int defaultIndex = IDCardPreviewActivity.defaultIndex;
                StickerHolderView stickerHolderView = ((StickerHolderView) this.activity.getBinding().stickerHolder);
                StickerItem sticker = stickerHolderView.selectedSticker;
                if (sticker != null) {
                    // Java's float % keeps the sign of the dividend: -90 becomes 270 and 30 stays
                    // 30, but -450 becomes -90.
                    sticker.rotation = (sticker.rotation + 360.0f) % 360.0f;
                    sticker.flipped = !sticker.flipped;
                    sticker.postInvalidate();
                    break;
                }
                break;
            }
            case 1: {
                int defaultIndex = IDCardPreviewActivity.defaultIndex;
                StickerHolderView stickerHolderView2 = ((StickerHolderView) this.activity.getBinding().stickerHolder);
                StickerItem sticker2 = stickerHolderView2.selectedSticker;
                if (sticker2 != null) {
                    // Rotation is not wrapped here: repeated clicks give -90, -180, -270 and so
                    // on, and action 0 can bring values above -360 back into range.
                    sticker2.rotation = sticker2.rotation - 90.0f;
                    sticker2.postInvalidate();
                    break;
                }
                break;
            }
            case 2: {
                int defaultIndex = IDCardPreviewActivity.defaultIndex;
                StickerHolderView stickerHolderView3 = (StickerHolderView) this.activity.getBinding().stickerHolder;
                StickerItem sticker3 = stickerHolderView3.selectedSticker;
                if (sticker3 != null) {
                    sticker3.postInvalidate();
                    break;
                }
                break;
            }
            default: {
                int defaultIndex = IDCardPreviewActivity.defaultIndex;
                StickerHolderView stickerHolderView4 = (StickerHolderView) this.activity.getBinding().stickerHolder;
                StickerItem sticker4 = stickerHolderView4.selectedSticker;
                if (sticker4 != null) {
                    // Turns half a circle and wraps: 90 becomes 270, 270 becomes 90.
                    sticker4.rotation = (sticker4.rotation + 180.0f) % 360.0f;
                    sticker4.flipped = !sticker4.flipped;
                    sticker4.postInvalidate();
                    break;
                }
                break;
            }
        }
    }
}
