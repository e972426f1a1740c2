/*
 * Holds one filter card view with its FilterCardBinding and the FilterState callback, and wires
 * click and long-click listeners that are built with this holder.
 */
package app.ui;

import app.ui.actions.ActionClickListener;
import app.ui.binding.FilterCardBinding;
import app.ui.gestures.LongClickActionListener;
import adapter.FilterState;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final FilterCardBinding binding;
    public final FilterState callback;

    public BindingViewHolder(FilterState callback, View view) {
        super(view);
        this.callback = callback;
        this.binding = FilterCardBinding.bind(view);
        // Listeners are attached once, when the holder is created, not on each bind.
        view.setOnClickListener(new ActionClickListener(this, 19));
        view.setOnLongClickListener(new LongClickActionListener(this, 2));
    }

    /** The card's position in the strip's adapter, or RecyclerView.NO_POSITION while it has none. */
    public int currentPosition() {
        return getBindingAdapterPosition();
    }
}
