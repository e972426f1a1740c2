/*
 * Holds a list item's photoView ImageView, found once when the holder is built so binding can set
 * images without repeated lookups.
 */
package app.listener;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.photoView);
        this.imageView = (ImageView) findViewById;
    }
}
