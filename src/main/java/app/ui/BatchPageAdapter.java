/*
 * Binds a batch's pages to a RecyclerView: each Page in items gets a thumbnail row, and one extra
 * trailing row shows an add view. Thumbnails load through Coil from the page's filteredImageUri;
 * clicks on the image, menu button and add view go to listeners built with this adapter.
 */
package app.ui;

import coil.Coil;
import app.data.repo.Page;
import app.listener.ClickListener;
import app.ui.actions.ActionClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;

import java.io.File;
import java.util.ArrayList;

public final class BatchPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList items;
    public final BatchDocActivity activity;
    public final long batchId;

    public BatchPageAdapter(BatchDocActivity batchDocActivity,
                            ArrayList arrayList, long j) {
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        this.activity = batchDocActivity;
        this.items = arrayList;
        this.batchId = j;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BatchPageViewHolder batchPageViewHolder = (BatchPageViewHolder) viewHolder;
        ImageView imageView = batchPageViewHolder.imageView;
        View view = batchPageViewHolder.contentView;
        View view2 = batchPageViewHolder.addView;
        // Positions below size are pages; the last position, equal to items.size(), is the add
        // row. With 3 items the count is 4 and position 3 shows the add view.
        if (i < getItemCount() - 1) {
            Object obj = this.items.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            Page page = (Page) obj;
            // Both views are set in each branch because a recycled holder may still show the other
            // row's state.
            view2.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            // File takes the string as a path name.
            File file = new File(page.filteredImageUri);
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(
                    imageView.getContext());
            requestBuilder.data(file);
            requestBuilder.target(new ImageViewTarget(imageView));
            imageLoader.enqueue(requestBuilder.build());
            // The listener gets the position i as bound, with code 2.
            imageView.setOnClickListener(new app.documents.ui.ActionClickListener(this, i, 2));
            TextView textView = batchPageViewHolder.titleView;
            StringBuilder sb = new StringBuilder("Page ");
            // Titles are one-based: position 0 shows "Page 1".
            sb.append(i + 1);
            textView.setText(sb.toString());
            batchPageViewHolder.menuButton
                    .setOnClickListener(new ClickListener(7, this, page));
            batchPageViewHolder.statusView.setVisibility(View.GONE);
        } else {
            view2.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }
        // Set on every bind, including page rows where the add view is hidden.
        view2.setOnClickListener(
                new ActionClickListener(this, 20));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(
                2131558715, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new BatchPageViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        // One more than items for the trailing add row; an empty list still gives 1.
        return this.items.size() + 1;
    }
}
