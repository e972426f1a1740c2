package app.ui2;

import app.documents.ui.PageClickListener;
import app.data.repo.Page;
import app.listener.ClickListener;
import app.ui.actions.ActionClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.U;
import androidx.recyclerview.widget.u0_2;

import bd.i_2;

import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;

import java.io.File;
import java.util.ArrayList;

public final class BatchPageAdapter extends U {

    public final ArrayList items;
    public final BatchDocActivity activity;
    public final long batchId;

    public BatchPageAdapter(BatchDocActivity batchDocActivity,
                            ArrayList arrayList, long j) {
        i_2.f(arrayList, "arrayList");
        this.activity = batchDocActivity;
        this.items = arrayList;
        this.batchId = j;
    }

    @Override
    public final void h(u0_2 viewHolder, int i) {
        BatchPageViewHolder batchPageViewHolder = (BatchPageViewHolder) viewHolder;
        ImageView imageView = batchPageViewHolder.imageView;
        View view = batchPageViewHolder.contentView;
        View view2 = batchPageViewHolder.addView;
        // Only the last position is the add tile; every position before it is a page from items.
        if (i < a() - 1) {
            Object obj = this.items.get(i);
            i_2.e(obj, "get(...)");
            Page page = (Page) obj;
            // Both views are set on each bind because holders are recycled between pages and the
            // add tile.
            view2.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            File file = new File(page.filteredImageUri);
            q2.i_2 imageLoader = q2.a_2.a(imageView.getContext());
            z2.i_2 requestBuilder = new z2.i_2(
                    imageView.getContext());
            requestBuilder.c = file;
            requestBuilder.b(new B2.a_2(imageView));
            imageLoader.b(requestBuilder.a());
            imageView.setOnClickListener(new PageClickListener(this, i, 2));
            TextView textView = batchPageViewHolder.titleView;
            StringBuilder sb = new StringBuilder("Page ");
            // Labels are 1-based: position 0 shows "Page 1".
            sb.append(i + 1);
            textView.setText(sb.toString());
            batchPageViewHolder.menuButton
                    .setOnClickListener(new ClickListener(7, this, page));
            batchPageViewHolder.statusView.setVisibility(View.GONE);
        } else {
            view2.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }
        // Set for every position, so the add view always has a click handler, even while it is
        // hidden.
        view2.setOnClickListener(
                new ActionClickListener(this, 20));
    }

    @Override
    public final u0_2 j(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the holder view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(
                2131558715, viewGroup, false);
        i_2.e(inflate, "inflate(...)");
        return new BatchPageViewHolder(inflate);
    }

    @Override
    public final int a() {
        // One slot more than items for the trailing add tile, so an empty list still shows one
        // item.
        return this.items.size() + 1;
    }
}
