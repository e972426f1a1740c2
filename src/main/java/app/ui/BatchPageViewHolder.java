package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.R;

/**
 * One tile of the batch page grid (layout item_batch_page): the page card (contentView with the
 * page image, its "Page n" title, a menu button and a status badge) or, on the last tile, the
 * "add page" card (addView). BatchPageAdapter shows one of the two.
 */
public final class BatchPageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final View contentView;
    public final View addView;
    public final TextView titleView;
    public final View menuButton;
    public final View statusView;

    public BatchPageViewHolder(View view) {
        super(view);
        this.imageView = view.findViewById(R.id.batch_page_image);
        this.contentView = view.findViewById(R.id.batch_page_content);
        this.addView = view.findViewById(R.id.batch_page_add);
        this.titleView = view.findViewById(R.id.batch_page_title);
        this.menuButton = view.findViewById(R.id.batch_page_menu);
        this.statusView = view.findViewById(R.id.batch_page_status);
    }
}
