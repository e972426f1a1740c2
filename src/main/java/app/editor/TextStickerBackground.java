package app.editor;

import app.recycler.adapters.GradientBackground;
import app.recycler.adapters.Sticker;
import app.recycler.adapters.TextStickerImpl;

import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView;

/** The ImranEditor's background step: a text sticker takes its edited background again and refits its text. */
public final class TextStickerBackground {
    private TextStickerBackground() {
    }

    public static void apply(StickerView stickerView, GradientBackground background) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker instanceof TextStickerImpl) {
            TextStickerImpl text = (TextStickerImpl) sticker;
            // setImageDrawable reads the new size back, so text bounds follow a width or height change.
            text.setImageDrawable(background);
            text.fitTextToBounds();
            stickerView.updateSticker(text);
        }
    }
}
