package data;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ixnetro.DocumentViewer.AppButton;
import com.ixnetro.DocumentViewer.AppTextView;

/** The views of PermissionActivity's layout. */
public final class ActivityPermissionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppButton button;
    public final AppTextView titleView;
    public final AppTextView messageView;

    public ActivityPermissionBinding(LinearLayout rootView, AppButton button, AppTextView titleView, AppTextView messageView) {
        this.rootView = rootView;
        this.button = button;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
