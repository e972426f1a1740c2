/*
 * Row holder for the merge-PDF list. It keeps the thumbnail, title and container views found once
 * in its constructor and handles clicks on the row.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Merge.MergePdfActivity;

import app.signature.ui.MultiTypeAdapter;

public final class MergePdfViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final ImageView thumbnail;
    public final TextView title;
    public final LinearLayout container;

    public MergePdfViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        thumbnail = view.findViewById(2131363795);
        title = view.findViewById(2131363796);

        // The whole row and the remove card share this holder as their click listener, so a tap on
        // either reaches onClick.
        final CardView remove = view.findViewById(2131363051);
        view.setOnClickListener(this);
        remove.setOnClickListener(this);

        this.container = view.findViewById(2131362391);
    }

    @Override
    public void onClick(View v) {
        // The adapter's items field is cast to the merge activity; any other value there throws
        // ClassCastException.
        MergePdfActivity activity = (MergePdfActivity) adapter.items;
        // Returns NO_POSITION (-1) when the holder is no longer bound to an adapter item.
        getBindingAdapterPosition();
    }
}
