/*
 * Opens the layers popup menu as a dropdown under the clicked view, with LayersMenuBinder filling
 * in its content.
 */
package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

import popup.PopupBuilder;

import android.view.View;

public final class StickerMenuClickListener implements View.OnClickListener {

    public final EditorView editor;

    public StickerMenuClickListener(final EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(final View v) {
        // With no stickers, the click does nothing.
        if(editor.stickerView.getStickerCount() > 0) {
            PopupBuilder menu = PopupBuilder.create();
            menu.context = editor.getContext();
            menu.contentView = null;
            menu.layoutId = 2131558785;
            menu.animationStyle = 2132083004;
            menu.onViewListener = new LayersMenuBinder(editor);
            menu.apply();
            if (menu.atAnchorView) {
                menu.atAnchorView = false;
            }
            // Build again if the popup window was not created
            if (menu.popupWindow == null) {
                // apply runs a second time only if the first call left popupWindow null.
                menu.apply();
            }
            menu.anchorView = v;
            menu.offsetX = 0;
            menu.offsetY = 1;
            // The menu appears directly below the anchor, shifted down by 1 pixel, matching
            // offsetY.
            menu.popupWindow.showAsDropDown(v, 0, 1);
        }
    }
}
