/*
 * Continuation holding the saved state for DocumentScanActivity.saveCapturedPicture: slots for
 * locals, the last result and a label. Each resumption routes straight back into that method with
 * this object.
 */
package app.scanner.ui;

public final class DocumentScanContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public java.lang.Object L$0;
    public java.lang.Object L$1;
    public java.lang.Object L$2;
    public java.lang.Object L$3;
    public java.lang.Object L$4;
    public java.lang.Object L$5;
    /**
     * Slots L$8 to L$13 hold six open file streams, L$6 a File and L$14 a Bitmap, so they stay
     * reachable across suspensions.
     */
    public java.io.File L$6;
    public java.lang.Object L$7;
    public java.io.FileOutputStream L$8;
    public java.io.FileOutputStream L$9;
    public java.io.FileOutputStream L$10;
    public java.io.FileOutputStream L$11;
    public java.io.FileOutputStream L$12;
    public java.io.FileOutputStream L$13;
    public android.graphics.Bitmap L$14;
    public java.lang.Object result;
    public int label;
    public final com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity this$0;

    public DocumentScanContinuation(com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity documentScanActivity, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = documentScanActivity;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering. In the usual Kotlin continuation scheme
        // the callee checks and clears this bit to tell a resumption from a fresh call, and the
        // lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveCapturedPicture(null, this);
    }
}
