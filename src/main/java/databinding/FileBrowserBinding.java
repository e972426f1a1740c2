package databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** The views of FileBrowserFragment's layout: the breadcrumb list, the file list and its refresh layout. */
public final class FileBrowserBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RecyclerView pathList;
    public final RecyclerView pathRecyclerView;
    public final RecyclerView fileList;
    public final SwipeRefreshLayout refreshLayout;

    public FileBrowserBinding(RelativeLayout root, RecyclerView pathList, RecyclerView fileList, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.pathList = pathList;
        this.pathRecyclerView = pathList;
        this.fileList = fileList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
