/*
 * Resume point for DocumentScanActivity.openRotateCropFromUri. It holds the step label, the last
 * awaited result and an Intent kept across suspension, and re-enters that static method with this
 * object on each resume.
 */
package app.scanner.ui;

import android.content.Intent;

import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;

public final class DocumentScanIntentCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Intent intent;
    public int label;
    public Object result;
    public final DocumentScanActivity activity;

    public DocumentScanIntentCoroutine(DocumentScanActivity documentScanActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = documentScanActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, and the lower bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return DocumentScanActivity.openRotateCropFromUri(this.activity, null, this);
    }
}
