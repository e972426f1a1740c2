package app.pdf;

import android.view.View;

import androidx.recyclerview.widget.u0_2;

import nd.H_2;
import nd.y_2;

import sd.o_2;

/**
 * ViewHolder for items in the merge document list; holds a scope created
 * when the holder is constructed.
 */
public final class ThumbnailViewHolder extends u0_2 {
    public static final int defaultIndex;
    public final sd.d_2 imageLoader;

    static {
        // Always 0; the field is final and nothing here changes it.
        defaultIndex = 0;
    }

    public ThumbnailViewHolder(View view) {
        super(view);
        ud.e_2 dispatcher = H_2.a;
        // One scope per holder, created from o_2.a at construction.
        this.imageLoader = y_2.b(o_2.a);
    }
}
