package app.filebrowser;

import androidx.appcompat.widget.SearchView;

import app.adapter2.OnItemActionListener;
import app.files.ModelFile;

public final class FileListCallbacks implements SearchView.OnQueryTextListener, OnItemActionListener {
    public final FileListFragment fragment;

    public FileListCallbacks(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        FileListFragment.applyFilter(fragment, query);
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
        String ext = key.substring(key.lastIndexOf(".") + 1);
        try {
            fragment.openFile(ext, position, item);
        } catch (Exception e) {
        }
    }
}
