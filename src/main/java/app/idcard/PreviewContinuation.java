package app.idcard;

import android.graphics.Bitmap;

import com.ixnetro.signaturemakerpros.DocumentScanner.IDCArd.IDCardPreviewActivity;

import document.DocumentSource;

import java.io.File;

/**
 * Continuation frame for generatePdfAndOpen. It holds the method's locals and state label across
 * suspensions.
 */
public final class PreviewContinuation extends Sc.c_2 {
    public Object result;
    public final IDCardPreviewActivity owner;
    public IDCardPreviewActivity activity;
    public DocumentSource decoder;
    public File file;
    public Bitmap bitmap;
    public int state;

    public PreviewContinuation(IDCardPreviewActivity activity, Sc.c_2 continuation) {
        super(continuation);
        this.owner = activity;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed, so generatePdfAndOpen continues from
        // the saved label and does not start over.
        this.state |= Integer.MIN_VALUE;
        return this.owner.generatePdfAndOpen(this);
    }
}
