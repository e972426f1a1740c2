package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the imported-PDF list: thumbnail, name, date and menu button (set by the adapter). */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView nameView;
    public TextView dateView;
    public View menuButton;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
