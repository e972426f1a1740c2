package explain;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.R;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/** Explains a denied permission before asking again. Kind 4 (the scan screen): the camera. */
public final class ExplainReasonCallback implements com.permissionx.guolindev.callback.ExplainReasonCallback {
    public final ScanSignActivity activity;
    public final int kind;

    public ExplainReasonCallback(ScanSignActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, activity.getString(R.string.camera_needed_to_scan),
                activity.getString(R.string.alert_ok), activity.getString(R.string.cancel_word));
    }
}
