package app.scanner;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.u0_2;

/**
 * The constructor only passes the item view to super. The three view fields stay null until they
 * are assigned.
 */
public final class ImageViewHolder extends u0_2 {
    public ImageView thumbnail;
    public TextView label;
    public RelativeLayout container;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
