/*
 * Row holder that finds and keeps a single ImageView from the row layout, looked up once when the
 * holder is created.
 */
package app.signature.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;

    public IconViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131362982);
        this.iconView = (ImageView) findViewById;
    }
}
