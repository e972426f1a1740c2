/*
 * Builds a screen with an animation view, a title, a message and one button. onCreate checks four
 * child views in turn and throws with the resource name of the first missing one. When all four
 * are found, the button and both text views go into an ActivityPermissionBinding, the LinearLayout
 * root becomes the content view, and the button's clicks go to an ActionClickListener with code
 * 24.
 */
package com.ixnetro.DocumentViewer;

import views.ViewFinder;

import data.ActivityPermissionBinding;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

import permission.BaseStorageActivity;

import app.ui.actions.ActionClickListener;

public final class PermissionActivity extends BaseStorageActivity {
    public ActivityPermissionBinding binding;

    @Override
    public final void onCreate(final Bundle finSavedInstanceState) {
        super.onCreate(finSavedInstanceState);
        View root = getLayoutInflater().inflate(2131558485, null, false);
        // Each required child is looked up in turn; the first missing one is reported below.
        int missingId;
        bindViews:
        {
            missingId = 2131362202;
            AppButton button = (AppButton) ViewFinder.findChildViewById(root, missingId);
            if (button == null) break bindViews;
            missingId = 2131362748;
            // The animation view is only checked for presence and is not kept in the binding.
            if ((LottieAnimationView) ViewFinder.findChildViewById(root, missingId) == null) break bindViews;
            missingId = 2131363879;
            AppTextView titleView = (AppTextView) ViewFinder.findChildViewById(root, missingId);
            if (titleView == null) break bindViews;
            missingId = 2131364452;
            AppTextView messageView = (AppTextView) ViewFinder.findChildViewById(root, missingId);
            if (messageView == null) break bindViews;

            final LinearLayout rootLayout = (LinearLayout) root;
            this.binding = new ActivityPermissionBinding(rootLayout, button, titleView, messageView);
            this.setContentView(rootLayout);
            // From API 30 (R) the title and message are replaced with the all-files-access
            // strings. Older versions keep the texts from the layout.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                ((AppTextView) binding.titleView).setText(this.getString(R.string.manage_all_files_access));
                ((AppTextView) binding.messageView).setText(this.getString(R.string.file_manager_desc));
            }
            ((AppButton) this.binding.button).setOnClickListener(new ActionClickListener(this,24));
            return;
        }
        // Reached only through a break, with missingId holding the first lookup that returned
        // null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
