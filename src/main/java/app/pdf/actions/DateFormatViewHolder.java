package app.pdf.actions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for a date format choice. The constructor does not set nameText, so it stays null until it
 * is assigned.
 */
public final class DateFormatViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;

    public DateFormatViewHolder(View view) {
        super(view);
    }
}
