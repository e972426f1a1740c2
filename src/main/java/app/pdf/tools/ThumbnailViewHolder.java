/*
 * Plain view holder whose preview, layout, icon, title and button row fields start null and are
 * assigned from outside the constructor.
 */
package app.pdf.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {

    public ImageView preview;
    public RelativeLayout itemLayout;
    public ImageView icon;
    public TextView title;
    public LinearLayout buttonRow;

    public ThumbnailViewHolder(View itemView) {
        super(itemView);
    }

}
