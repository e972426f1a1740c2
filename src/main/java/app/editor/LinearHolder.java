/*
 * View holder for a label, an image and a LinearLayout container; the constructor only passes the
 * root view on, so the caller must assign all three fields.
 */
package app.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearHolder extends RecyclerView.ViewHolder {

    public TextView labelView;
    public ImageView imageView;
    public LinearLayout container;

    public LinearHolder(View view) {
        super(view);
    }
}
