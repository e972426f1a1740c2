/*
 * View holder with a clickable container and a text view, used by the asset-font picker; both are
 * assigned after construction.
 */
package app.editor;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutHolder extends RecyclerView.ViewHolder {

    public RelativeLayout layout;
    public TextView titleView;

    public LayoutHolder(View view) {
        super(view);
    }
}
