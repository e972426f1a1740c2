/*
 * Holds one page view for the multi-type adapter: it keeps the zoomable photo view for binding and
 * wires a floating action button in the same layout to a shared click listener built with code 8,
 * the adapter and this holder.
 */
package app.ui;

import app.listener.ClickListener;
import app.signature.ui.MultiTypeAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PhotoPageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept so the adapter can load the page image into it on each bind. The button needs no field,
     * because its listener is set once here.
     */
    public final PhotoView photoView;

    public PhotoPageViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        // Both views must be in the inflated layout.
        View findViewById = view.findViewById(2131362982);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.photoView = (PhotoView) findViewById;
        View findViewById2 = view.findViewById(2131362738);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        ((FloatingActionButton) findViewById2).setOnClickListener(
                new ClickListener(8, multiTypeAdapter, this));
    }
}
