package data;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The views of DocumentReadActivity's layout. The search bar is the overlay over the toolbar: its listeners read
 * it as searchBar and searchLayout, its field as searchInput and searchEditText.
 */
public final class DocumentReadBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RelativeLayout loadingLayout;
    public final FrameLayout rootLayout;
    public final FrameLayout adFrame;
    public final ImageView clearButton;
    public final ImageView closeButton;
    public final ImageView eventOneButton;
    public final ImageView eventTwoButton;
    public final FrameLayout documentFrame;
    public final EditText searchInput;
    public final EditText searchEditText;
    public final FrameLayout filePreviewLayout;
    public final TextView statusText;
    public final RelativeLayout overlayLayout;
    public final RelativeLayout searchBar;
    public final RelativeLayout searchLayout;
    public final MaterialToolbar toolbar;

    public DocumentReadBinding(FrameLayout rootView, RelativeLayout loadingLayout, FrameLayout rootLayout,
                               FrameLayout adFrame, ImageView clearButton, ImageView closeButton,
                               ImageView eventOneButton, ImageView eventTwoButton, FrameLayout documentFrame,
                               EditText searchInput, FrameLayout filePreviewLayout, TextView statusText,
                               RelativeLayout overlayLayout, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.rootLayout = rootLayout;
        this.adFrame = adFrame;
        this.clearButton = clearButton;
        this.closeButton = closeButton;
        this.eventOneButton = eventOneButton;
        this.eventTwoButton = eventTwoButton;
        this.documentFrame = documentFrame;
        this.searchInput = searchInput;
        this.searchEditText = searchInput;
        this.filePreviewLayout = filePreviewLayout;
        this.statusText = statusText;
        this.overlayLayout = overlayLayout;
        this.searchBar = overlayLayout;
        this.searchLayout = overlayLayout;
        this.toolbar = toolbar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
