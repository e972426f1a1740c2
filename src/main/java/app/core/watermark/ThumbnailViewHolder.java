package app.core.watermark;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.u0_2;

import com.ixnetro.signaturemakerpros.R;

/**
 * Holds the R.id.image view of a thumbnail row. The cast fails at construction when that view is
 * not an ImageView.
 */
public final class ThumbnailViewHolder extends u0_2 {
    public final ImageView image;

    public ThumbnailViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.image);
        bd.i_2.e(findViewById, "findViewById(...)");
        this.image = (ImageView) findViewById;
    }
}
