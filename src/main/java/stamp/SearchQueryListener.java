package stamp;

import android.widget.SearchView;

import app.documents.ui.FileListAdapter;
import app.documents.ui.ItemFilter;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final FileListAdapter owner;

    public SearchQueryListener(FileListAdapter fileListAdapter) {
        this.owner = fileListAdapter;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        bd.i_2.f(str, "newText");
        ((ItemFilter) this.owner.filter).filter(str);
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        bd.i_2.f(str, "query");
        return false;
    }
}
