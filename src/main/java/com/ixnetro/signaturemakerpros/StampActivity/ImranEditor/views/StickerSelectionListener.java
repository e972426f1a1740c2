package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

import app.recycler.adapters.Sticker;
import editing.StickerOperationAdapter;

/** Selecting a sticker hands the editing to the sticker layer: the handled card drops its border. */
public final class StickerSelectionListener implements StickerOperationAdapter {

    public final EditorView editor;

    public StickerSelectionListener(EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onStickerSelected(Sticker sticker) {
        if (sticker != null && editor.collageView != null && editor.collageView.handlingCard != null) {
            editor.collageView.handlingCard.setShowBorder(false);
        }
    }
}
