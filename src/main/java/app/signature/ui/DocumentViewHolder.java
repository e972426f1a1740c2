package app.signature.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.u0_2;

/**
 * The view fields stay null here and are assigned in ImageListAdapter.j after construction.
 */
public final class DocumentViewHolder extends u0_2 {
    public ImageView actionButton;
    public TextView subtitleText;
    public TextView titleText;
    public ImageView thumbnail;

    public DocumentViewHolder(View itemView) {
        super(itemView);
    }
}
