package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

import popups.BitmapCacheManager;

import android.view.View;

/**
 * Opens the sticker options menu as a drop-down under the clicked view.
 */
public final class StickerMenuClickListener implements View.OnClickListener {

    public final EditorView editor;

    public StickerMenuClickListener(final EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(final View v) {
        // With no stickers on the canvas the click does nothing.
        if(editor.stickerView.getStickerCount() > 0) {
            BitmapCacheManager menu = BitmapCacheManager.obtain();
            menu.context = editor.getContext();
            menu.header = null;
            menu.menuResId = 2131558785;
            menu.themeResId = 2132083004;
            menu.onClickHandler = new ResultConsumer(editor);
            menu.build();
            if (menu.dismissed) {
                menu.dismissed = false;
            }
            // Build again if the popup window was not created
            if (menu.popupWindow == null) {
                menu.build();
            }
            // The stored anchor and offsets match the ones passed to showAsDropDown below, one
            // pixel under the clicked view.
            menu.anchor = v;
            menu.offsetX = 0;
            menu.offsetY = 1;
            menu.popupWindow.showAsDropDown(v, 0, 1);
        }
    }
}
