/*
 * RecyclerView adapter for stamp assets: while loading it reports ten shimmer placeholder rows,
 * and once setStamps receives a non-empty list it switches to image rows. getItemViewType returns
 * 0 or stampViewType, onCreateViewHolder picks the holder class from that value, and
 * onBindViewHolder dispatches on the holder class. Each image row gets a ClickListener built with
 * its asset; clickListener wraps the onStampSelected function given to the constructor.
 */
package stamp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import app.listener.ClickListener;

import com.ixnetro.signaturemakerpros.R;

import java.util.List;

public final class StampAdapter extends RecyclerView.Adapter {
    public final Function1 onStampSelected;
    /**
     * Starts true in the constructor and is set false only in setStamps; nothing here sets it back
     * to true.
     */
    public boolean loading;
    /**
     * View type for image rows; it must differ from 0, which onCreateViewHolder treats as a
     * placeholder.
     */
    public final int stampViewType = 1;

    /**
     * Raw list that is expected to hold StampAsset items, because onBindViewHolder casts each
     * element it reads.
     */
    public List stamps = CollectionsKt.emptyList();

    /** What a tap on a stamp does (see ClickListener 5): hands the asset to onStampSelected. */
    public final ItemClick clickListener;

    public interface ItemClick {
        void onItemClick(StampAsset asset);
    }

    public StampAdapter(Function1 onStampSelected) {
        this.onStampSelected = onStampSelected;
        this.clickListener = asset -> onStampSelected.invoke(asset);
        this.loading = true;
    }

    @Override
    public int getItemCount() {
        // placeholder rows while loading
        return this.loading ? 10 : this.stamps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            // position indexes stamps directly; this holds because image holders appear only once
            // loading is false, when the count equals stamps.size().
            StampAsset asset = (StampAsset) this.stamps.get(position);
            ((ImageViewHolder) holder).imageView.setImageBitmap(asset.bitmap);
            holder.itemView.setOnClickListener(new ClickListener(5, this, asset));
        } else if (holder instanceof ShimmerViewHolder) {
            ((ShimmerViewHolder) holder).shimmerView.startShimmer();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is a placeholder and 1 is an image. The branch in onCreateViewHolder must match these values.
        return this.loading ? 0 : this.stampViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stamp_asset_placeholder, parent, false);
            Intrinsics.checkNotNull(view);
            return new ShimmerViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stamp_asset, parent, false);
            Intrinsics.checkNotNull(view);
            return new ImageViewHolder(view);
        }
    }

    public final void setStamps(List newStamps) {
        Intrinsics.checkNotNullParameter(newStamps, "newStamps");
        // An empty list is ignored, so the adapter keeps its current state: placeholders if it is
        // still loading, otherwise the previous stamps.
        if (newStamps.size() > 0) {
            this.stamps = newStamps;
            this.loading = false;
            // A full refresh is needed because the row count and every row's view type change at
            // once.
            notifyDataSetChanged();
        }

    }
}
