/*
 * Holds the four child views of a list item, looked up once by resource id when the holder is
 * made, so later binding reads the fields instead of searching the view tree.
 */
package app.scanner.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/** List item holder with a thumbnail, card, overlay and label. */
public final class ScanItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final MaterialCardView card;
    public final View overlay;
    public final TextView label;

    public ScanItemViewHolder(View itemView) {
        super(itemView);
        // Each cast throws ClassCastException if the layout's view has another type; an id missing
        // from the layout leaves its field null.
        View view = itemView.findViewById(2131362982);
        thumbnail = (ImageView) view;
        view = itemView.findViewById(2131362265);
        card = (MaterialCardView) view;
        view = itemView.findViewById(2131363736);
        overlay = view;
        view = itemView.findViewById(2131363679);
        label = (TextView) view;
    }
}
