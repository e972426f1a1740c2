/*
 * Caches the title TextView and MaterialCheckBox of a selectable page row, found by resource id
 * once when the holder is created.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class SelectablePageViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final MaterialCheckBox checkBox;

    public SelectablePageViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(2131364556);
        this.checkBox = (MaterialCheckBox) view.findViewById(2131364081);
    }
}
