package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import app.recycler.adapters.GradientBackground;
import app.recycler.adapters.TextStickerImpl;

/**
 * The top text icon adds a text sticker with the icon's text (or "Text") on a clear background
 * sized to the text, the way a duplicate is sized.
 */
public final class TopIconClickListener implements View.OnClickListener {

    public final EditorView editor;

    public TopIconClickListener(EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        CharSequence label = v instanceof TextView ? ((TextView) v).getText() : null;
        String text = label == null || label.length() == 0 ? "Text" : label.toString();
        TextStickerImpl sticker = new TextStickerImpl(editor.getContext());
        sticker.text = text;
        int minTextSize = (int) sticker.minTextSize;
        int width = Math.min(editor.getResources().getDisplayMetrics().widthPixels,
                (int) (text.length() * sticker.maxTextSize));
        int height = sticker.measureTextHeight(text, Math.max(1, width), sticker.maxTextSize) + minTextSize;
        GradientBackground background = new GradientBackground();
        background.fillColor = Color.TRANSPARENT;
        background.strokeColor = Color.BLACK;
        background.width = width;
        background.height = height;
        background.setSize(width, height);
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(background.fillColor);
        sticker.setImageDrawable(background);
        sticker.fitTextToBounds();
        editor.stickerView.addSticker(sticker);
    }
}
