/*
 * Row holder for a thumbnail and a name view; both fields start null and must be assigned by
 * whoever creates the holder.
 */
package app.pdf.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageTextViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbView;
    public TextView nameView;

    public ImageTextViewHolder(View view) {
        super(view);
    }
}
