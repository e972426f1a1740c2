package app.signature.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.u0_2;

/**
 * All four view fields stay null after this constructor until the creator assigns them.
 */
public final class PdfViewHolder extends u0_2 {
    public ImageView checkIcon;
    public TextView dateText;
    public TextView nameText;
    public ImageView previewImage;

    public PdfViewHolder(View itemView) {
        super(itemView);
    }
}
