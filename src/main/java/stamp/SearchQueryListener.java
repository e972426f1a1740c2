/*
 * Forwards each change in a SearchView's text to the filter of a FileListAdapter and consumes
 * neither event.
 */
package stamp;

import kotlin.jvm.internal.Intrinsics;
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
        Intrinsics.checkNotNullParameter(str, "newText");
        ((ItemFilter) this.owner.filter).filter(str);
        // Returning false leaves the default handling to the SearchView, and submitting a query
        // does no filtering of its own.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        Intrinsics.checkNotNullParameter(str, "query");
        return false;
    }
}
