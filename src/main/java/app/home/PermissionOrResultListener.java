/*
 * One callback class serves two kinds of launcher, chosen by action. With 0 it receives an
 * ActivityResult and opens DocumentViewerActivity on success. With any other value it receives a
 * Boolean notification-permission result. On a denial it shows an indefinite Snackbar on the
 * activity's overlay layout, and its Settings action is handled by HomeMenuClickListener.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ixnetro.signaturemakerpros.Activities.HomeActivity;
import com.ixnetro.signaturemakerpros.DocumentViewer.DocumentViewerActivity;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Permission or result listener.
 */
public final class PermissionOrResultListener implements ActivityResultCallback {

    /**
     * Action.
     */
    public final int action;

    /**
     * Activity.
     */
    public final HomeActivity activity;

    public PermissionOrResultListener(HomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object object) {
        // The action must match the launcher this callback is registered with; a mismatch makes
        // one of the casts below throw ClassCastException.
        switch (action) {
            case 0: {
                // Handle ActivityResult for save document
                ActivityResult result = (ActivityResult) object;

                // Any result other than RESULT_OK does nothing, so the user stays on the home
                // screen.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Open DocumentViewerActivity
                    Intent intent = new Intent(activity, DocumentViewerActivity.class);
                    activity.startActivity(intent);
                    // Finishing after starting the viewer removes the home screen from the back
                    // stack.
                    activity.finish();
                }
                break;
            }
            default: {
                // Handle permission result for notifications
                Boolean isGranted = (Boolean) object;

                if (isGranted) {
                    Toast.makeText(activity, "Notifications permission granted", Toast.LENGTH_SHORT).show();
                } else {
                    // When overlayLayout has not been set, a denial produces no message at all.
                    LinearLayout overlayLayout = activity.overlayLayout;
                    if (overlayLayout != null) {
                        String permissionText = activity.getString(R.string.concent);
                        Intrinsics.checkNotNullExpressionValue(permissionText, "getString(...)");

                        // Format the message
                        Object[] formatArgs1 = {activity.getString(R.string.permission_required)};
                        // The first pass fills the placeholder in the consent text with the
                        // permission_required string.
                        permissionText = String.format(permissionText, Arrays.copyOf(formatArgs1, formatArgs1.length));
                        Object[] formatArgs2 = new Object[0];
                        // A second pass with no arguments runs the filled text through
                        // String.format again, so it only succeeds if that text holds no further
                        // format specifiers; an escaped %% becomes a single %.
                        permissionText = String.format(permissionText, Arrays.copyOf(formatArgs2, formatArgs2.length));

                        // Show Snackbar
                        Snackbar snackbar = Snackbar.make(overlayLayout, permissionText, -2);
                        String actionText = activity.getString(R.string.settings);  // Settings action
                        // Action 11 passes the Settings tap to HomeMenuClickListener.
                        snackbar.setAction(actionText, new HomeMenuClickListener(activity, 11));
                        snackbar.show();
                    }
                }
                break;
            }
        }
    }
}
