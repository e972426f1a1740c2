/*
 * Holds one picker cell; imageView is assigned by StampAdapter after construction, not in the
 * constructor.
 */
package app.pdf.actions;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class StampViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public StampViewHolder(View view) {
        super(view);
    }
}
