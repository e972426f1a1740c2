/*
 * Continuation object for the activity's saveWatermarkedPdf suspend call: it carries the activity,
 * a saved activity reference, the last resume result and the state label between suspensions, and
 * on resume hands itself back to saveWatermarkedPdf.
 */
package app.editor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1;

public final class ActivityContinuation extends ContinuationImpl {
    public final PdfWatermarkActivity1 activity;
    public PdfWatermarkActivity1 savedActivity;
    public Object result;
    public int label;

    public ActivityContinuation(PdfWatermarkActivity1 pdfWatermarkActivity1, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.activity = pdfWatermarkActivity1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.activity.saveWatermarkedPdf(this);
    }
}
