/*
 * Holds a list item's option RelativeLayout, looked up once when the holder is built so binding
 * can reach it directly.
 */
package app.listener;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.R;

public final class ContainerViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout layout;

    public ContainerViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.optionlayout);
        this.layout = (RelativeLayout) findViewById;
    }
}
