package app.editor;

import android.view.View;

import app.image.FilterPresets;
import app.fonts.FontLoader;

/** A font-resource row picked: the editor's typeface becomes that font and the row is marked. */
public final class PreviewClickListener implements View.OnClickListener {
    public final EditorItemAdapter adapter;
    public final int i;

    public PreviewClickListener(EditorItemAdapter adapter, int pos) {
        this.adapter = adapter;
        this.i = pos;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.editorTypeface = FontLoader.loadFont((Integer) adapter.items.get(i), adapter.activity);
        FilterPresets.maxHeight = i;
        adapter.notifyDataSetChanged();
    }
}
