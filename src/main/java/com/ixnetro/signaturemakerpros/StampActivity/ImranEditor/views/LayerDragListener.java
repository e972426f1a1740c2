package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

import androidx.recyclerview.widget.RecyclerView;

import files.ReorderHost;

/** Host of the editor's layers list: a pressed handle starts the row's drag; a new order redraws the stickers. */
public final class LayerDragListener implements ReorderHost {

    public final EditorView editor;

    public LayerDragListener(EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        if (editor.recyclerHelper != null) {
            editor.recyclerHelper.startDrag(viewHolder);
        }
    }

    @Override
    public void onItemsChanged() {
        // The sticker list is drawn in order, so the reordered list is the new stacking.
        editor.stickerView.invalidate();
    }
}
