/*
 * Holds the resumable state of the camera screen's suspending processUri call for Kotlin
 * coroutines. On resume, invokeSuspend stores the incoming result, marks the label and calls
 * processUri again with this object so it continues from its saved step.
 */
package app.listeners;

import android.net.Uri;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity;

import java.io.InputStream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CameraUriContinuation extends ContinuationImpl {
    /**
     * Step index processUri reads on re-entry; resuming sets its sign bit.
     */
    public int label;
    public Uri uri;
    public Object input;
    public InputStream inputStream;
    public Object value;

    public final CameraActivity activity;

    public CameraUriContinuation(CameraActivity activity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Flag the label so the suspended call resumes instead of restarting
        this.label |= Integer.MIN_VALUE;
        return CameraActivity.processUri(this.activity, null, this);
    }
}
