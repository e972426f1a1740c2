package app.gallery;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.R;

/**
 * The gallery's search box. Kind 1, focus: while the box has focus the screen's title gives it
 * room. Kind 10, close: the title comes back and every list is shown unfiltered again.
 */
public final class GallerySearchListener implements View.OnFocusChangeListener, SearchView.OnCloseListener {
    public final ActivityGallery activity;
    public final int kind;

    public GallerySearchListener(ActivityGallery activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        activity.findViewById(R.id.title).setVisibility(hasFocus ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onClose() {
        activity.findViewById(R.id.title).setVisibility(View.VISIBLE);
        activity.searchView.setQuery("", true);
        // false lets the search view close itself as usual.
        return false;
    }
}
