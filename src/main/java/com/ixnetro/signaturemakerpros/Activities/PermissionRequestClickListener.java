/*
 * Handles a button on the camera permission dialog by asking the system, on behalf of the dialog's
 * activity, for the permissions listed in the dialog's arguments under the request code stored
 * beside them.
 */
package com.ixnetro.signaturemakerpros.Activities;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {
    public final Scanner_Activity.CameraPermissionDialog fragment;
    public final Bundle arguments;

    public PermissionRequestClickListener(Scanner_Activity.CameraPermissionDialog fragment, Bundle arguments) {
        this.fragment = fragment;
        this.arguments = arguments;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String[] stringArray = this.arguments.getStringArray("permissions");
        // A missing permissions array stops here with an exception rather than making an empty
        // request.
        if (stringArray == null) {
            throw new IllegalArgumentException();
        }
        ActivityCompat.requestPermissions(this.fragment.getActivity(), stringArray,
                this.arguments.getInt("request_code"));
    }
}
