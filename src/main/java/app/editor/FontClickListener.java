/*
 * Handles a tap in the asset-font picker. It loads the tapped font file, stores it as the
 * activity's selected typeface, re-renders the current text sticker with it, and marks the
 * position as selected for the adapter's highlight.
 */
package app.editor;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import app.image.FilterPresets;

public final class FontClickListener implements View.OnClickListener {
    public final EditorItemAdapter adapter;
    public final int i;
    public FontClickListener(EditorItemAdapter adapter, int pos) {
        this.adapter = adapter;
        this.i = pos;
    }


    @Override
    public void onClick(View v) {
        Log.e("font", "onClick: " + adapter.items.get(i));
        // Must come before updateTextSticker, which is handed the activity and so can read the
        // newly set typeface.
        adapter.activity.selectedTypeface = Typeface.createFromAsset(adapter.activity.getAssets(), "fonts/" + adapter.items.get(i));
        adapter.activity.updateTextSticker(adapter.activity.currentText, adapter.activity, adapter.activity.stickerView);
        // Written before notifyDataSetChanged so that rebinding in EditorItemAdapter moves the
        // highlight to this row.
        FilterPresets.maxWidth = i;
        adapter.notifyDataSetChanged();
    }
}
