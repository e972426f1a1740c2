/*
 * View holder for colour-filter cells; EditorItemAdapter assigns both views right after
 * construction.
 */
package app.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
    }
}
