package app.pdf.actions;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Refreshes a font list when the fonts change (a download finished): kind 0 the font sheet, kind 1
 * the text style panel.
 */
public final class FontListObserver implements Observer<Object> {
    public final RecyclerView.Adapter adapter;
    public final int kind;

    public FontListObserver(RecyclerView.Adapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        adapter.notifyDataSetChanged();
    }
}
