/*
 * Filters the lists behind several adapters through Android's Filter, with the adapter type chosen
 * by the mode passed to the constructor. performFiltering runs on the filter's worker thread and
 * builds a new list or cursor from the adapter's full data without changing what is shown.
 * publishResults then runs on the UI thread, hands that result to the adapter and refreshes it.
 * Modes 0, 1 and 3 match a case-insensitive substring against a file name or a signature's text.
 * Mode 2 asks a CursorAdapter for a new cursor, and any other mode matches whole path strings.
 */
package app.documents.ui;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.database.schema.SignatureModelWord;
import app.signature.ui.ImageListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ItemFilter extends android.widget.Filter {
    public final int mode;
    /**
     * The adapter being filtered, cast in each mode to FileListAdapter (mode 0 and any unlisted
     * mode), GalleryFileListAdapter (1), CursorAdapter (2) or ImageListAdapter (3).
     */
    public android.widget.Filterable source;

    /**
     * Sets mode 2 and leaves source null, so the caller must assign source to a CursorAdapter
     * before filtering starts.
     */
    public ItemFilter(){
        mode = 2;
    }
    public ItemFilter(RecyclerView.Adapter adapter, int mode){
        this.mode = mode;
        source = (Filterable) adapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence constraint) {
        switch (mode) {
            case 0:{
                FileListAdapter adapter = (FileListAdapter) source;
                // Modes 0, 1 and 3 call toString on the constraint directly, so they need a
                // non-null constraint.
                String query = constraint.toString();
                ArrayList<File> filteredFiles = new ArrayList<>();

                // An empty query copies the whole list, so clearing the search brings back every
                // file.
                if (query.isEmpty()) {
                    filteredFiles.addAll(adapter.allFiles);
                } else {
                    for (File file : adapter.allFiles) {
                        // Only the file name is matched, ignoring case; the query "INV" keeps
                        // "invoice_2.pdf".
                        if (file.getName().toLowerCase().contains(query.toLowerCase())) {
                            filteredFiles.add(file);
                        }
                    }
                }

                Filter.FilterResults results = new Filter.FilterResults();
                results.count = filteredFiles.size();
                results.values = filteredFiles;
                return results;
            }
            case 1:{
                GalleryFileListAdapter adapter = (GalleryFileListAdapter) source;
                String query = constraint.toString();
                ArrayList<String> filteredPaths = new ArrayList<>();

                if (query.isEmpty()) {
                    filteredPaths.addAll(adapter.originalPaths);
                } else {
                    // Each path is matched on its last segment only: for "/storage/Docs/scan1.pdf"
                    // the query "scan" matches, but "docs" does not.
                    for (String path : adapter.originalPaths) {
                        File file = new File(path);
                        if (file.getName().toLowerCase().contains(query.toLowerCase())) {
                            filteredPaths.add(path);
                        }
                    }
                }

                Filter.FilterResults results = new Filter.FilterResults();
                results.count = filteredPaths.size();
                results.values = filteredPaths;
                return results;
            }
            case 2:{
                CursorAdapter adapter = (CursorAdapter) (Filterable) source;
                Cursor cursor = null;

                String charSequence = constraint == null ? "" : constraint.toString();

                // The adapter runs the query here, on the filtering thread. A failed query gives
                // an empty result, with count 0 and values null.
                {
                    try {
                        cursor = adapter.runQueryOnBackgroundThread(charSequence);
                        if (cursor != null) {
                            // The count is discarded; the call only makes the cursor compute it
                            // here, on the worker thread.
                            cursor.getCount();
                        } else {
                            cursor = null;
                        }
                    } catch (RuntimeException e) {
                        cursor = null;
                    }
                }

                Filter.FilterResults results = new Filter.FilterResults();
                if (cursor != null) {
                    results.count = cursor.getCount();
                    results.values = cursor;
                } else {
                    results.count = 0;
                    results.values = null;
                }

                return results;
            }
            case 3:{
                ImageListAdapter adapter = (ImageListAdapter) source;
                String query = constraint.toString();
                ArrayList<SignatureModelWord> filteredList = new ArrayList<>();

                if (query.isEmpty()) {
                    filteredList.addAll(adapter.entries);
                } else {
                    for (SignatureModelWord word : adapter.entries) {
                        // Every entry needs a non-null signatureText, since toLowerCase is called
                        // on it.
                        if (word.signatureText.toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(word);
                        }
                    }
                }

                Filter.FilterResults results = new Filter.FilterResults();
                results.count = filteredList.size();
                results.values = filteredList;
                return results;
            }
            default: {
                FileListAdapter adapter = (FileListAdapter) source;
                // This mode reads allFiles as a list of path Strings and casts each element, so
                // the adapter must hold Strings, not Files, in that list.
                ArrayList fullPathList = adapter.allFiles;
                ArrayList<String> filteredList = new ArrayList<>();

                // Unlike the other list modes, this one accepts a null constraint and trims the
                // query, so "  scan " matches the same paths as "scan".
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(fullPathList);
                } else {
                    String queryLower = constraint.toString().toLowerCase().trim();
                    for (Object item : fullPathList) {
                        String path = (String) item;
                        if (path.toLowerCase().contains(queryLower)) {
                            filteredList.add(path);
                        }
                    }
                }
                // count keeps its default of 0 here; the matching publishResults branch reads only
                // values.
                Filter.FilterResults results = new Filter.FilterResults();
                results.values = filteredList;
                return results;
            }
        }
    }

    @Override
    public final void publishResults(CharSequence constraint, Filter.FilterResults results) {
        switch (mode) {
            case 0: {
                FileListAdapter adapter = (FileListAdapter) source;
                // Modes 0, 1 and 3 replace the adapter's shown list with the new ArrayList, so the
                // full list stays intact for the next filter.
                adapter.files = (ArrayList<File>) results.values;
                adapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                GalleryFileListAdapter adapter = (GalleryFileListAdapter) source;
                adapter.paths = (ArrayList<String>) results.values;
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                CursorAdapter adapter = (CursorAdapter) (Filterable) source;
                Cursor oldCursor = adapter.getCursor();
                Object values = results.values;
                // A failed query (null values) or the same cursor leaves the adapter unchanged;
                // changeCursor swaps in the new cursor and closes the old one.
                if (values != null && values != oldCursor) {
                    Cursor cursor = (Cursor) values;
                    adapter.changeCursor(cursor);
                }
                break;
            }
            case 3: {
                ImageListAdapter adapter = (ImageListAdapter) source;
                adapter.items = (ArrayList<SignatureModelWord>) results.values;
                adapter.notifyDataSetChanged();
                break;
            }
            default: {
                FileListAdapter adapter = (FileListAdapter) source;
                List filteredList = (List) results.values;
                // This mode refills the existing files list in place instead of replacing its
                // reference.
                adapter.files.clear();
                adapter.files.addAll(filteredList);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public CharSequence convertResultToString(Object o) {
        switch (mode) {
            // Mode 2 lets the CursorAdapter turn a cursor row into text; other modes fall back to
            // Filter's default.
            case 2: {
                CursorAdapter adapter = (CursorAdapter) (Filterable) source;
                Cursor cursor = (Cursor) o;
                return adapter.convertToString(cursor);
            }
            default:
                return super.convertResultToString(o);
        }
    }

}
