/*
 * Caches the thumbnail, name and details views of one file row so FileAdapter can bind rows
 * without repeating the lookups.
 */
package app.media.cache;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.R;

public final class FileViewHolder extends RecyclerView.ViewHolder {

    public final TextView detailsText;

    public final TextView nameText;

    public final ImageView thumbnail;

    public FileViewHolder(View view) {
        super(view);

        // Each lookup is checked here in the constructor, so a layout missing one of these ids
        // fails at creation rather than later during binding.
        View thumbnailView = view.findViewById(R.id.imageViewPreview);
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "findViewById(...)");
        this.thumbnail = (ImageView) thumbnailView;

        View nameView = view.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.nameText = (TextView) nameView;

        View detailsView = view.findViewById(R.id.details);
        Intrinsics.checkNotNullExpressionValue(detailsView, "findViewById(...)");
        this.detailsText = (TextView) detailsView;
    }
}
