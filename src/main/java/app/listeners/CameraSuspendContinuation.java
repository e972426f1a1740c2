/*
 * Holds the resumable state of the camera screen's suspending processStream call for Kotlin
 * coroutines. When the call resumes, invokeSuspend stores the result, marks the label and
 * re-enters processStream with this object. The public fields keep the step and locals across a
 * suspension.
 */
package app.listeners;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity;

import java.io.InputStream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CameraSuspendContinuation extends ContinuationImpl {
    /**
     * Suspension step that processStream reads to know where to continue; resuming sets its sign
     * bit.
     */
    public int label;
    public CameraActivity camera;
    public InputStream inputStream;
    public InputStream backupStream;
    public int count;
    public Object value;

    public final CameraActivity activity;

    public CameraSuspendContinuation(CameraActivity activity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result the suspended call was waiting for, read by processStream once it resumes.
        this.value = obj;
        // Flag the label so the suspended call resumes instead of restarting
        this.label |= Integer.MIN_VALUE;
        return CameraActivity.processStream(this.activity, null, 0, this);
    }
}
