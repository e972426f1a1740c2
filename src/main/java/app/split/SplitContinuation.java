/*
 * Holds the suspended state of the activity's loadPageCount call: the saved Uri, InputStream and
 * extra object, the resume label and the latest result. invokeSuspend stores the result and calls
 * loadPageCount again with this object.
 */
package app.split;

import android.net.Uri;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity;

import java.io.InputStream;

public final class SplitContinuation extends ContinuationImpl {
    public Object L$2;
    public Uri L$0;
    public InputStream L$1;
    public Object result;
    public int label;
    public final SplitPdfPagesActivity this$0;

    public SplitContinuation(SplitPdfPagesActivity splitPdfPagesActivity, ContinuationImpl completion) {
        super(completion);
        this.this$0 = splitPdfPagesActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, which loadPageCount can test to tell a resumed call from a
        // fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadPageCount(null, null, this);
    }
}
