/*
 * Row holder for ImageListAdapter. Its four view fields stay null after construction until
 * ImageListAdapter.onCreateViewHolder looks them up and assigns them.
 */
package app.signature.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DocumentViewHolder extends RecyclerView.ViewHolder {
    public ImageView actionButton;
    public TextView subtitleText;
    public TextView titleText;
    public ImageView thumbnail;

    public DocumentViewHolder(View itemView) {
        super(itemView);
    }
}
