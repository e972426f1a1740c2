/*
 * Routes alignment and colour-mode buttons in the editor popup to the editor's sticker view and
 * colour picker, choosing the action by view id.
 */
package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

import android.view.View;
import android.widget.TextView;

import app.util.SharedUtils;

/**
 * Alignment buttons pass the codes 0, 1, 3, 5 and 6 to SharedUtils.maskSticker with the sticker view. The colour
 * buttons use modes 4 and 5.
 */
public final class AlignClickListener implements View.OnClickListener {

    public final EditorView editor;

    public AlignClickListener(final EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if(id == 2131362639) {
            SharedUtils.maskSticker(editor.stickerView, 0);
        } else if (id == 2131362638) {
            SharedUtils.maskSticker(editor.stickerView,  1);
        } else if (id == 2131362640) {
            SharedUtils.maskSticker(editor.stickerView, 3);
        } else if (id == 2131362641) {
            SharedUtils.maskSticker(editor.stickerView, 5);
        } else if (id == 2131362489) {
            SharedUtils.maskSticker(editor.stickerView, 6);
        } else if (id == 2131362358) {
            // Mode 4 is set before the colour picker opens, and the mode button's icon is reset.
            editor.mode = 4;
            ((TextView)editor.popup.getContentView().findViewById(2131362360)).setCompoundDrawablesWithIntrinsicBounds(2131231491, 0, 0, 0);
            editor.showColorPicker();
        } else if (id == 2131362360) {
            // Toggle between the two colour modes
            if (editor.mode == 4) {
                // Only modes 4 and 5 swap with each other. Any other mode is left unchanged,
                // though the icon is still set.
                editor.mode = 5;
            } else if (editor.mode == 5) {
                editor.mode = 4;
            }
            ((TextView)editor.popup.getContentView().findViewById(2131362360)).setCompoundDrawablesWithIntrinsicBounds(2131231491, 0, 0, 0);
        }
    }
}
