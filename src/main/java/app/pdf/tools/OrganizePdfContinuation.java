/*
 * Keeps the suspended state of OrganizePDFActivity.loadDocument between resumptions, following the
 * Kotlin coroutine pattern: the Uri, the stream and the step label survive across suspension
 * points.
 */
package app.pdf.tools;

import android.net.Uri;

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity;

import java.io.InputStream;

public final class OrganizePdfContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object state;
    public Uri uri;
    public InputStream stream;
    public Object result;
    public int label;
    public final OrganizePDFActivity activity;

    public OrganizePdfContinuation(OrganizePDFActivity activity, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label, so loadDocument knows this is its own resuming
        // continuation and not a fresh caller's.
        this.label |= Integer.MIN_VALUE;

        return this.activity.loadDocument(
            null, null, this);
    }
}
