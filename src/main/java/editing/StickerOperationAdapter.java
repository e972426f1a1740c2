package editing;

import app.recycler.adapters.Sticker;

/** Hears which sticker of the editor's sticker view is selected (null: none). */
public interface StickerOperationAdapter {
    void onStickerSelected(Sticker sticker);
}
