/*
 * Row holder with four public view fields that stay null until the code creating it assigns them.
 * The constructor only passes the row view to RecyclerView.ViewHolder.
 */
package app.signature.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PdfViewHolder extends RecyclerView.ViewHolder {
    public ImageView checkIcon;
    public TextView dateText;
    public TextView nameText;
    public ImageView previewImage;

    public PdfViewHolder(View itemView) {
        super(itemView);
    }
}
