/*
 * Holder with one public page text view; the constructor only wraps the root, so whoever creates
 * the holder must look the view up.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PageCountViewHolder extends RecyclerView.ViewHolder {

    public TextView pageText;

    public PageCountViewHolder(View root) {
        super(root);
    }

}
