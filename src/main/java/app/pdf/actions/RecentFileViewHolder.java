package app.pdf.actions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for a recent file. The constructor does not set nameText, so it stays null until it
 * is assigned.
 */
public final class RecentFileViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;

    public RecentFileViewHolder(View view) {
        super(view);
    }
}
