/*
 * Holds one color swatch row; colorBox is null until the adapter looks it up after construction.
 */
package app.signature.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout colorBox;

    public ColorViewHolder(View view) {
        super(view);
    }
}
