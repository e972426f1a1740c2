package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

import android.graphics.PorterDuff;
import android.widget.PopupWindow;

import app.recycler.adapters.BaseSticker;
import app.recycler.adapters.Sticker;
import app.recycler.adapters.TextStickerImpl;

/**
 * The editor's colour bar and card-popup listener. A picked colour goes to the selected sticker as
 * the editor's mode says: 0 text, 1 background fill, 2 text outline, 3 background border (text
 * stickers); 4 tint, 5 shaded tint (drawable stickers). The card popup closing hides the card border.
 */
public final class StickerColorListener implements ColorSeekBar.OnColorChangeListener, PopupWindow.OnDismissListener {

    public final EditorView editor;

    public StickerColorListener(EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onColorChangeListener(int color) {
        Sticker sticker = editor.stickerView.getCurrentSticker();
        if (sticker instanceof TextStickerImpl) {
            TextStickerImpl text = (TextStickerImpl) sticker;
            switch (editor.mode) {
                case 0:
                    text.textPaint.setColor(color);
                    break;
                case 1:
                    text.background.setColor(text.background.fillColor = color);
                    break;
                case 2:
                    text.strokePaint.setColor(color);
                    break;
                case 3:
                    text.background.setStroke(text.background.strokeWidth, text.background.strokeColor = color);
                    break;
                default:
                    return;
            }
            text.fitTextToBounds();
        } else if (sticker instanceof BaseSticker) {
            BaseSticker image = (BaseSticker) sticker;
            if (editor.mode == 4) {
                image.drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            } else if (editor.mode == 5) {
                image.drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            } else {
                return;
            }
        } else {
            return;
        }
        editor.stickerView.invalidate();
    }

    @Override
    public void onDismiss() {
        if (editor.collageView.handlingCard != null) {
            editor.collageView.handlingCard.setShowBorder(false);
        }
    }
}
