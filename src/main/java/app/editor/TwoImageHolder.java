/*
 * View holder for stamp cells: the adapter uses firstImage as the delete control and secondImage
 * for the stamp picture.
 */
package app.editor;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class TwoImageHolder extends RecyclerView.ViewHolder {

    public ImageView firstImage;
    public ImageView secondImage;

    public TwoImageHolder(View view) {
        super(view);
    }
}
