package app.editor;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A font-resource row of the editor's lists: a sample text in its frame. */
public final class ColorLayoutHolder extends RecyclerView.ViewHolder {

    public RelativeLayout layout;
    public TextView titleView;

    public ColorLayoutHolder(View view) {
        super(view);
    }
}
