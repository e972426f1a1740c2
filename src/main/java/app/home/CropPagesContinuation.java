/*
 * Stores the state of a suspended loadPdfDocument call on the activity, and its fields keep the
 * stream, Uri and saved values while it is paused. On resume, invokeSuspend stores the incoming
 * result, flags the label and calls loadPdfDocument again with this object.
 */
package app.home;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.ixnetro.signaturemakerpros.Activities.CropOrganizePDFActivity;

import java.io.InputStream;

public final class CropPagesContinuation extends ContinuationImpl {
    public Object savedValue;
    public InputStream data;
    public Object resultValue;
    public final CropOrganizePDFActivity activity;
    public int labelState;
    public Uri uri;

    public CropPagesContinuation(CropOrganizePDFActivity activity, Continuation completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // Mark the continuation as resumed before re-entering the suspend function
        this.labelState |= Integer.MIN_VALUE;
        int i2 = CropOrganizePDFActivity.defaultMode;
        // The first two arguments are null because the resumed call works from the fields stored
        // in this continuation.
        return this.activity.loadPdfDocument(null, null, this);
    }
}
