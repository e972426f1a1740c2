/*
 * A RecyclerView holder that only carries public view fields. The constructor leaves every field
 * null, so the code that creates it must assign them before anyone uses them; CropApplyListener,
 * for example, writes into imageOverlay.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Image view holder.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Thumbnail.
     */
    public ImageView thumbnail;

    /**
     * Title text.
     */
    public TextView titleText;

    /**
     * Container.
     */
    public RelativeLayout container;

    /**
     * Action layout.
     */
    public LinearLayout actionLayout;

    /**
     * Image overlay.
     */
    public ImageView imageOverlay;

    /**
     * Only itemView is stored by the superclass; none of the fields above are looked up here.
     */
    public ImageViewHolder(View itemView) {
        super(itemView);
    }


}
