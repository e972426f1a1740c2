package app.listeners;

import android.content.Intent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity;

/**
 * Holds the suspended state of CameraActivity.createResultIntent. The intent and result keep their
 * values while it is paused.
 */
public final class CameraSaveContinuation extends ContinuationImpl {
    public final CameraActivity activity;
    public Object result;
    public int label;
    public Intent intent;

    public CameraSaveContinuation(CameraActivity cameraActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = cameraActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps the other bits, then re-enters createResultIntent with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return CameraActivity.createResultIntent(activity, null, this);
    }
}
