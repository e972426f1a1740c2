/*
 * Sends the search box and list-item events back into FileListFragment. Every query change or
 * submit runs applyFilter again, a tap opens the file options sheet, and a long press opens the
 * file directly by its extension.
 */
package app.filebrowser;

import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import app.adapter.OnItemActionListener;
import app.files.ModelFile;

public final class FileListCallbacks implements SearchView.OnQueryTextListener, OnItemActionListener {
    public final FileListFragment fragment;

    public FileListCallbacks(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        FileListFragment.applyFilter(fragment, query);
        // Returning false leaves the SearchView's own handling of the submit in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        FileListFragment.applyFilter(fragment, newText);
        return false;
    }

    @Override
    public void onItemClick(int position, ModelFile item) {
        fragment.showFileOptions(item, position, fragment.getActivity());
    }

    @Override
    public void onItemLongClick(int position, ModelFile item) {
        String key = item.path;
        int dot = key.lastIndexOf(".");
        // The dot counts only if it comes after the last slash, so "dir.v2/readme" gives ""
        // instead of "v2/readme".
        String ext = dot > key.lastIndexOf("/") ? key.substring(dot + 1) : "";
        try {
            fragment.openFile(ext, position, item);
        } catch (Exception e) {
            // The error shows as a toast only while the fragment has an activity; otherwise it is
            // dropped.
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.getActivity(), "Cannot open file: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
