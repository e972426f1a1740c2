/*
 * Holds the paused state of CameraActivity.loadImageFromUri between suspensions, keeping the URI,
 * input stream, a saved value and the step label in its fields. On resume, invokeSuspend stores
 * the incoming result and sets the top bit of label while keeping its lower bits. It then calls
 * loadImageFromUri again with null for both arguments and this object as the continuation.
 */
package app.listeners;

import android.net.Uri;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity;

import java.io.IOException;
import java.io.InputStream;

public final class CameraCaptureContinuation extends ContinuationImpl {
    public final CameraActivity activity;
    public Uri uri;
    public int label;
    public Object savedValue;
    public InputStream inputStream;
    public Object result;

    public CameraCaptureContinuation(CameraActivity cameraActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = cameraActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.activity.loadImageFromUri(null, null, this);
    }
}
