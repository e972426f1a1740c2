/*
 * RecyclerView adapter that shows a list of drawable resource IDs as image cells inside a
 * bottom-sheet dialog, picking one of two item layouts by the stamp flag. Each bound cell gets a
 * StampPickClickListener, which reads the cell's position tag, closes the dialog and passes the
 * decoded bitmap to the context's SignatureListener.
 */
package app.pdf.actions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import signature.SignatureListener;

import com.ixnetro.signaturemakerpros.pdfeditor.R;

import java.util.ArrayList;

public final class StampAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final SignatureListener listener;
    public final ArrayList<Integer> imageIds;
    public final boolean stamp;

    public StampAdapter(boolean stamp, Context context, ArrayList imageIds, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.stamp = stamp;
        this.context = context;
        this.imageIds = imageIds;
        this.dialog = dialog;
        // The context must implement SignatureListener, or the constructor throws
        // ClassCastException.
        this.listener = (SignatureListener) context;
    }

    @Override
    public final int getItemCount() {
        return imageIds.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        StampViewHolder stampViewHolder = (StampViewHolder) holder;
        // The position is stored as the view's tag so the click listener can look up the resource
        // ID when the cell is tapped.
        stampViewHolder.imageView.setTag(i);
        stampViewHolder.imageView.setImageResource((Integer) imageIds.get(i));
        stampViewHolder.imageView.setOnClickListener(new StampPickClickListener(this, stampViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        if (stamp) {
            view = LayoutInflater.from(context).inflate(2131558962, viewGroup, false);
        } else {
            view = LayoutInflater.from(context).inflate(2131558717, viewGroup, false);
        }
        StampViewHolder holder = new StampViewHolder(view);
        // Both layouts must contain a view with id imageView; otherwise the field stays null and
        // onBindViewHolder throws.
        holder.imageView = (ImageView) view.findViewById(R.id.imageView);
        return holder;
    }
}
