/*
 * Continuation object for the activity's loadPdfDocument suspend call, keeping the Uri, the open
 * InputStream, another spilled value, the resume result and the state label across suspensions.
 */
package app.editor;

import android.net.Uri;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1;

import java.io.InputStream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPdfContinuation extends ContinuationImpl {
    public final PdfWatermarkActivity1 activity;
    public Object spilled;
    public Uri uri;
    public InputStream inputStream;
    public Object result;
    public int label;

    public LoadPdfContinuation(PdfWatermarkActivity1 pdfWatermarkActivity1, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.activity = pdfWatermarkActivity1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        // Both arguments are passed as null; the resumed call is given this object, which holds
        // the earlier Uri and stream.
        return this.activity.loadPdfDocument(null, null, this);
    }
}
