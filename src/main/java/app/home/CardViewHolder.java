/*
 * Holds a card and its title view for one RecyclerView row, and the constructor leaves both fields
 * null for the caller to assign.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public TextView titleView;

    public CardViewHolder(View itemView) {
        super(itemView);
    }
}
