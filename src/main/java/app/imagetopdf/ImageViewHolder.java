/*
 * Holds one preview row's four views. The fields stay null until ImageAdapter.onCreateViewHolder
 * assigns them after construction.
 */
package app.imagetopdf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder
extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView pageNumberView;
    public TextView fileNameView;
    public ImageView removeButton;

    public ImageViewHolder(View view) {
        super(view);
    }
}
