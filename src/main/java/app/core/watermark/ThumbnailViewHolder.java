/*
 * Caches the ImageView with id image from a thumbnail row, found once when the holder is built; a
 * layout without that id throws during construction, before any binding.
 */
package app.core.watermark;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.R;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public ThumbnailViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.image = (ImageView) findViewById;
    }
}
