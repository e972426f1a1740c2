/*
 * Holder exposing title, range and page-count texts and thumbnail, share and menu images as public
 * fields. The constructor leaves all of them null for the creating code to look up.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PageRangeViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView pageRangeText;
    public ImageView thumbnailImage;
    public ImageView shareImage;
    public ImageView menuImage;
    public TextView pageCountText;

    public PageRangeViewHolder(View root) {
        super(root);
    }

}
