/*
 * Keeps rotatePages' suspended state between suspension points: the reader, output file, page
 * list, and the loop's index and total. Resuming calls rotatePages again with this object.
 */
package app.rotate;

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity;

import java.io.File;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.lowagie.text.pdf.PdfReader;

public final class RotateContinuation extends ContinuationImpl {
    public int label;
    public RotatePDFPagesActivity activity;
    public File outputFile;
    public PdfReader document;
    public Object result;
    public List pages;
    public int index;
    public int total;

    public final RotatePDFPagesActivity hostActivity;

    public RotateContinuation(RotatePDFPagesActivity activity, ContinuationImpl continuation) {
        super(continuation);
        this.hostActivity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking the label as a resume makes rotatePages continue from the saved step.
        this.label |= Integer.MIN_VALUE;
        return RotatePDFPagesActivity.rotatePages(this.hostActivity, this);
    }
}
