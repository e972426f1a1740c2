/*
 * Row holder for FileAdapter's add-button entry, shown at position 0.
 */
package app.media.cache;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AddButtonViewHolder extends RecyclerView.ViewHolder {
    public AddButtonViewHolder(View view) {
        super(view);
    }
}
