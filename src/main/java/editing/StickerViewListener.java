package editing;

/** Hears that stickers were added to or removed from the editor's sticker view. */
public interface StickerViewListener {
    void onStickersChanged();
}
