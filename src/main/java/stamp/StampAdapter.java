package stamp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.U;
import androidx.recyclerview.widget.u0_2;

import app.listener.ClickListener;
import app.lottie.content.ViewInflater;

import com.ixnetro.signaturemakerpros.R;

import java.util.List;

/**
 * Shows ten shimmer placeholders until a non-empty list arrives, then one image row per
 * StampAsset.
 */
public final class StampAdapter extends U {
    public final Function1 onStampSelected;
    public boolean loading;
    public final int stampViewType = 1;

    public List stamps = Nc.r_2.a;

    public StampAdapter(Function1 onStampSelected) {
        this.onStampSelected = onStampSelected;
        this.loading = true;
    }

    @Override
    public int a() {
        // placeholder rows while loading
        return this.loading ? 10 : this.stamps.size();
    }

    @Override
    public void h(u0_2 holder, int position) {
        if (holder instanceof ImageViewHolder) {
            // stamps must hold StampAsset elements, or this cast throws ClassCastException.
            StampAsset asset = (StampAsset) this.stamps.get(position);
            ((ImageViewHolder) holder).imageView.setImageBitmap(asset.bitmap);
            holder.a.setOnClickListener(new ClickListener(5, this, asset));
        } else if (holder instanceof ShimmerViewHolder) {
            ((ShimmerViewHolder) holder).shimmerView.b();
        }
    }

    @Override
    public int c(int position) {
        // View type 0 is a placeholder and 1 is an image. The branch in j must match these values.
        return this.loading ? 0 : this.stampViewType;
    }

    @Override
    public u0_2 j(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = ViewInflater.inflate(parent, R.layout.item_stamp_asset_placeholder, parent, false);
            Intrinsics.checkNotNull(view);
            return new ShimmerViewHolder(view);
        } else {
            View view = ViewInflater.inflate(parent, R.layout.item_stamp_asset, parent, false);
            Intrinsics.checkNotNull(view);
            return new ImageViewHolder(view);
        }
    }

    public final void setStamps(List newStamps) {
        Intrinsics.checkNotNullParameter(newStamps, "newStamps");
        // An empty list is ignored, so the placeholders stay. Nothing here sets loading back to
        // true.
        if (newStamps.size() > 0) {
            this.stamps = newStamps;
            this.loading = false;
            this.d();
        }

    }
}
