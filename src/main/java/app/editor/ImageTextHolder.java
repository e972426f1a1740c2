/*
 * View holder pairing an icon and a label for toolbar cells; the views are assigned by
 * EditorItemAdapter after construction.
 */
package app.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageTextHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView imageView;

    public ImageTextHolder(View view) {
        super(view);
    }
}
