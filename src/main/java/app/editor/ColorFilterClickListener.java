/*
 * Click handler for one colour-filter cell: it applies the FilterPresets.FILTERS entry at the
 * cell's captured position to the editor's source image.
 */
package app.editor;

import android.view.View;

import app.image.FilterPresets;

public final class ColorFilterClickListener implements View.OnClickListener {
    public final EditorItemAdapter adapter;
    /**
     * Adapter position captured when the cell is bound; it indexes FilterPresets.FILTERS directly,
     * so the adapter's item order must match that array.
     */
    public final int i;
    public ColorFilterClickListener(EditorItemAdapter adapter, int pos) {
        this.adapter = adapter;
        this.i = pos;
    }


    @Override
    public void onClick(View v) {
        adapter.activity.photoEditorView.getSource().setColorFilter(FilterPresets.FILTERS[i]);
    }
}
