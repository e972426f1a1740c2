/*
 * Holds the state of a suspended generatePdfAndOpen call: the fields keep the activity, PDF
 * document, file and bitmap across suspension, and state keeps the resume label. On resume it
 * stores the result and re-enters generatePdfAndOpen with itself.
 */
package app.idcard;

import android.graphics.Bitmap;

import com.ixnetro.signaturemakerpros.DocumentScanner.IDCArd.IDCardPreviewActivity;

import com.lowagie.text.Document;

import java.io.File;

public final class PreviewContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final IDCardPreviewActivity owner;
    public IDCardPreviewActivity activity;
    public Document decoder;
    public File file;
    public Bitmap bitmap;
    public int state;

    public PreviewContinuation(IDCardPreviewActivity activity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark this object as resumed while leaving the label in the lower
        // bits.
        this.state |= Integer.MIN_VALUE;
        return this.owner.generatePdfAndOpen(this);
    }
}
