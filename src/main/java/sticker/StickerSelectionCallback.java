package sticker;

/**
 * Told by a sticker holder which sticker the user selected (null when the selection is cleared). Screens that
 * need no reaction keep the default, which ignores it.
 */
public interface StickerSelectionCallback {
    default void onStickerSelected(StickerItem sticker) {
        // the default reaction to a selection is none
    }
}
