package app.pdf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

/**
 * ViewHolder for items in the merge document list; holds a scope created
 * when the holder is constructed.
 */
public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultIndex;
    public final CoroutineScope imageLoader;

    static {
        // Always 0; the field is final and nothing here changes it.
        defaultIndex = 0;
    }

    public ThumbnailViewHolder(View view) {
        super(view);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // One scope per holder, on the main dispatcher, created at construction.
        this.imageLoader = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }
}
