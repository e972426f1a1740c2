/*
 * Holds one loading placeholder row for StampAdapter, looking up the ShimmerFrameLayout once so
 * onBindViewHolder can start its shimmer animation.
 */
package stamp;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixnetro.signaturemakerpros.R;

public final class ShimmerViewHolder extends RecyclerView.ViewHolder {
    public final ShimmerFrameLayout shimmerView;

    public ShimmerViewHolder(View view) {
        super(view);
        // The cast below throws ClassCastException if shimmer_view is some other view type.
        View findViewById = view.findViewById(R.id.shimmer_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.shimmerView = (ShimmerFrameLayout) findViewById;
    }
}
