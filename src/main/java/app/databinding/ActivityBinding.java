package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/** The typed-signature screen's binding: its root, ad frame, panel frame, toolbar and the two inset spacers. */
public final class ActivityBinding implements ViewBinding {
    public final RelativeLayout root;
    public final FrameLayout adFrame;
    public final FrameLayout frameLayout;
    public final MaterialToolbar toolbar;
    public final View topSpacer;
    public final View bottomSpacer;

    public ActivityBinding(RelativeLayout root, FrameLayout adFrame, FrameLayout frameLayout, MaterialToolbar toolbar,
            View topSpacer, View bottomSpacer) {
        this.root = root;
        this.adFrame = adFrame;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
