package app.image;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Provides a consistent amount of spacing around each item in a list or grid layout.
 */
public final class SpacingDecoration
extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View parent, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, parent, recyclerView, state);
        // This replaces whatever the base call set. Every item gets 16 px on all four sides, so
        // neighbouring items sit 32 px apart.
        rect.set(16, 16, 16, 16);
    }
}
