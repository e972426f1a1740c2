package app.data;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/** The views of the batch document screen: the root, the banner frame, the page grid and the toolbar. */
public final class BatchDocBinding {
    public final RelativeLayout root;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public BatchDocBinding(RelativeLayout root, FrameLayout frameLayout, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
