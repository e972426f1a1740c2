/*
 * Row holder for the file-list mode. The adapter assigns its icon, name and size views right after
 * construction, so they stay null until then.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FileViewHolder extends RecyclerView.ViewHolder {

    public ImageView iconImage;
    public TextView nameText;
    public TextView sizeText;

    public FileViewHolder(View root) {
        super(root);
    }

}
