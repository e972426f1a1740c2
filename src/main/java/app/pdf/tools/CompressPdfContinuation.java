/*
 * Continuation for CompressPDFActivity.countPages. Its fields keep the uri, the stream and other
 * values across a suspension. On resume it stores the result and re-enters countPages with itself.
 */
package app.pdf.tools;

import android.net.Uri;

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity;

import java.io.InputStream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CompressPdfContinuation extends ContinuationImpl {

    public Object savedState;

    public Uri uri;

    public InputStream inputStream;

    public Object result;

    public int label;

    public final CompressPDFActivity activity;

    public CompressPdfContinuation(CompressPDFActivity compressPDFActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = compressPDFActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the state machine as resumed before re-entering it
        this.label |= Integer.MIN_VALUE;
        // The two arguments are null because countPages takes its state from this continuation
        // once the flagged label marks a resume.
        return this.activity.countPages(null, null, this);
    }
}
