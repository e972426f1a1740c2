/*
 * Wraps one RecyclerView row view; the thumbnail, label and container fields start null because
 * the constructor only hands the view to the superclass.
 */
package app.scanner;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView label;
    public RelativeLayout container;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
