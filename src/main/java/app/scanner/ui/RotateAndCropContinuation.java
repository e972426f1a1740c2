/*
 * Continuation carrying the saved state for RotateAndCropActivity.Companion.saveBitmapToFile: one
 * local slot, the last result and a label. Resuming re-enters that method with this object and
 * nulls for its other two arguments.
 */
package app.scanner.ui;

public final class RotateAndCropContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public java.lang.Object L$0;
    public java.lang.Object result;
    public int label;
    public final com.ixnetro.signaturemakerpros.DocumentScanner.RotateAndCropActivity this$0;

    public RotateAndCropContinuation(com.ixnetro.signaturemakerpros.DocumentScanner.RotateAndCropActivity rotateAndCropActivity, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = rotateAndCropActivity;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // Flags the re-entry as a resumption by setting the sign bit, while the lower bits of
        // label keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return com.ixnetro.signaturemakerpros.DocumentScanner.RotateAndCropActivity.Companion.saveBitmapToFile(this.this$0, null, null, this);
    }
}
