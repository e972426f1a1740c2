package callback;

import android.content.Intent;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * The outcome of a permission request. Kind 6 (the scan screen): once the camera is granted, the
 * camera screen opens; its picture comes back under request 1001 (path in the "BVH" preferences).
 */
public final class PermissionResultCallback implements RequestCallback {
    public final ScanSignActivity activity;
    public final int kind;

    public PermissionResultCallback(ScanSignActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // A denial leaves the screen as it is.
        if (allGranted) {
            activity.startActivityForResult(new Intent(activity, CameraActivity.class), 1001);
        }
    }
}
