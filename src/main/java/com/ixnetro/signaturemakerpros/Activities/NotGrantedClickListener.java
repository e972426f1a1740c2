/*
 * Handles a button on the camera permission dialog by showing a short toast built from that
 * dialog's arguments.
 */
package com.ixnetro.signaturemakerpros.Activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

public final class NotGrantedClickListener implements DialogInterface.OnClickListener {
    public final Scanner_Activity.CameraPermissionDialog fragment;
    public final Bundle arguments;

    public NotGrantedClickListener(Scanner_Activity.CameraPermissionDialog fragment, Bundle arguments) {
        this.fragment = fragment;
        this.arguments = arguments;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The not_granted_message argument is read as a string resource id, and a missing key
        // makes getInt return 0.
        Toast.makeText(this.fragment.getActivity(), this.arguments.getInt("not_granted_message"), Toast.LENGTH_SHORT).show();
    }
}
