package app.listeners;

import android.net.Uri;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity;

import java.io.InputStream;

/**
 * State for resuming CameraActivity.processUri after a pause; the fields keep its values across
 * the pause.
 */
public final class CameraUriContinuation extends Sc.c_2 {
    public int label;
    public Uri uri;
    public Object input;
    public InputStream inputStream;
    public Object value;

    public final CameraActivity activity;

    public CameraUriContinuation(CameraActivity activity, Sc.c_2 continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object n(Object obj) {
        this.input = obj;
        // Flag the label so the suspended call resumes instead of restarting
        this.label |= Integer.MIN_VALUE;
        // processUri is re-entered with null; what it needs comes from this object and input.
        return CameraActivity.processUri(this.activity, null, this);
    }
}
