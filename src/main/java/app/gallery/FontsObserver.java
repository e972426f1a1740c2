/*
 * Pushes LiveData updates into the FontListFragment's FontAdapter. Kind 0 receives the favourites
 * list from the database and installs it as the adapter's favoriteSlugs. Any other kind receives a
 * FontsManager and, when it has no error and a non-null font list, installs that list as the
 * adapter's fonts. Each path that changes the adapter ends with notifyDataSetChanged.
 */
package app.gallery;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.signature.ui.FontAdapter;

import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Font;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.FontsManager;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Response;

import java.util.ArrayList;
import java.util.List;

public final class FontsObserver implements Observer {
    public final int kind;
    public final FontListFragment fragment;

    public FontsObserver(FontListFragment fragment , int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 0:
                // Favourites list from the database
                List list = (List) obj;
                // No null check is needed for this path: LiveData delivers only once the view
                // lifecycle has started, which is after onViewCreated has created the adapter.
                FontAdapter favAdapter = this.fragment.adapter;
                favAdapter.favoriteSlugs.clear();
                // The incoming list object itself becomes favoriteSlugs, and the old list is
                // emptied just before it is dropped.
                favAdapter.favoriteSlugs = list;
                favAdapter.notifyDataSetChanged();
                list.size();
                break;
            default:
                FontsManager fontsManager = (FontsManager) obj;
                // A null value, a missing adapter or a set error flag skips the update and keeps
                // the current fonts.
                if (fontsManager != null && this.fragment.adapter != null && !fontsManager.error) {
                    Response response = fontsManager.response;
                    Log.e("Response is here", "onChanged: " + response.toString());
                    ArrayList<Font> fonts = response.fonts;
                    if (fonts != null) {
                        FontAdapter ff = this.fragment.adapter;
                        ff.fonts.clear();
                        // The response's list replaces the adapter's list, including the
                        // file-based entries that FontListFragment started with.
                        ff.fonts = fonts;
                        ff.notifyDataSetChanged();
                    }
                }
                break;
        }
    }
}
