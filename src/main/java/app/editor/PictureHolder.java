/*
 * View holder for overlay-thumbnail cells; EditorItemAdapter fills the image and title after
 * inflating.
 */
package app.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PictureHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public ImageView imageView;

    public PictureHolder(View view) {
        super(view);
    }
}
