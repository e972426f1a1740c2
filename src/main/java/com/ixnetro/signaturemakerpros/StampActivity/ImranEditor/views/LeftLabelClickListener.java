package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

import android.view.View;

/** The left label opens the colour sheet below it. */
public final class LeftLabelClickListener implements View.OnClickListener {

    public final EditorView editor;

    public LeftLabelClickListener(EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.showPopupBelow(v);
    }
}
