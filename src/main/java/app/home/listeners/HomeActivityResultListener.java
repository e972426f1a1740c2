/*
 * Handles results sent back to the home fragment's activity-result launchers, and the integer
 * given to the constructor chooses how each result is read. With code 0 the result is an
 * ActivityResult: on RESULT_OK the listener opens the document viewer and finishes the hosting
 * activity. With any other code the result is a permission-grant Boolean, and a toast appears when
 * the permission is granted.
 */
package app.home.listeners;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ixnetro.signaturemakerpros.DocumentViewer.DocumentViewerActivity;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.home.HomeFragment;

public final class HomeActivityResultListener<O> implements ActivityResultCallback<O> {

    public final int action;
    public final HomeFragment fragment;

    public HomeActivityResultListener(HomeFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(O result) {
        switch (this.action) {
            case 0:
                ActivityResult activityResult = (ActivityResult) result;
                if (activityResult == null) break;  // exit case cluster if result is null
                // A null result, or any code other than RESULT_OK such as a cancel, leaves the
                // screen unchanged.
                if (activityResult.getResultCode() != Activity.RESULT_OK) break;
                this.fragment.startActivity(new Intent(this.fragment.getContext(), DocumentViewerActivity.class));
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;

            default:
                // The generic type must match the code: a result that is not a Boolean throws
                // ClassCastException here, and a null Boolean throws when it is unboxed in the if.
                Boolean granted = (Boolean) result;
                if (granted) {
                    Toast.makeText(this.fragment.getContext(), "Notifications permission granted", Toast.LENGTH_SHORT).show();
                } else {
                    this.fragment.getClass();
                }
                break;
        }
    }
}
