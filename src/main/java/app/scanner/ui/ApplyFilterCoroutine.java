/*
 * Resumes a suspended ApplyFilterActivity.saveBitmap call. When invoked with the awaited step's
 * result, it stores that result, flags the label, and calls saveBitmap again with the activity and
 * this object as its continuation.
 */
package app.scanner.ui;

import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity;

public final class ApplyFilterCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ApplyFilterActivity activity;
    public int label;
    public Object result;
    public Object savedValue;

    public ApplyFilterCoroutine(ApplyFilterActivity applyFilterActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = applyFilterActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as a resumption for the suspend function it
        // is passed to. The remaining bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return ApplyFilterActivity.saveBitmap(this.activity, null, null, this);
    }
}
