package app.ixverel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * A row of the split-PDF page-range list (app.adapter.DocumentListAdapter, mode 2). Its thumbnail
 * jobs run in scope, on the main thread, and the adapter cancels them when the row is bound again
 * or recycled.
 */
public final class RangeRowHolder extends RecyclerView.ViewHolder {
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public RangeRowHolder(View itemView) {
        super(itemView);
    }
}
