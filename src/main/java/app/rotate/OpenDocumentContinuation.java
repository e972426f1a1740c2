/*
 * Keeps openPDF's suspended state (stream, uri, saved value and step label) between suspension
 * points; resuming re-enters openPDF with this object.
 */
package app.rotate;

import android.net.Uri;

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity;

import java.io.InputStream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OpenDocumentContinuation extends ContinuationImpl {
    public int label;
    public final RotatePDFPagesActivity activity;
    public InputStream stream;
    public Object savedValue;
    public Object result;
    public Uri uri;

    public OpenDocumentContinuation(RotatePDFPagesActivity activity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resume, so openPDF reuses this saved state rather than
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.activity.openPDF(null, null, this);
    }
}
