package app.pdf.actions;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

/**
 * Hands the editing tools' requests on to the viewer activity.
 */
public final class PdfCallbacks implements PdfActionCallback {
    public final PDFViewActivity activity;

    public PdfCallbacks(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraRequested() {
        activity.onCameraRequested();
    }

    @Override
    public void onSignatureRequested() {
        activity.onSignatureRequested();
    }

    @Override
    public void onImageRequested() {
        activity.onImageRequested();
    }
}
