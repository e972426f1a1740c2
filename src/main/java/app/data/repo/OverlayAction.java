package app.data.repo;

import android.graphics.RectF;

import annotations.TextAnnotationInfo;
import app.pdf.view.PdfFile;
import app.pdf.view.SignatureOverlay;

import markup.MarkTarget;
import pdf.annotate.AnnotationListener;

/**
 * Redo of an edit mark. Kind 7: strokes placed from the overlay (a signature or shape); redo writes
 * them again from the mark's TextAnnotationInfo, under the same name.
 */
public final class OverlayAction implements AnnotationListener {
    public final int kind;
    public final SignatureOverlay overlay;
    public final String name;

    public OverlayAction(int kind, SignatureOverlay overlay, String name, boolean unused) {
        this.kind = kind;
        this.overlay = overlay;
        this.name = name;
    }

    @Override
    public void onFinished() {
        overlay.pdfView.invalidate();
    }

    @Override
    public void onAnnotationCreated(RectF bounds, int pageIndex, String label, MarkTarget target) {
        if (!(target instanceof TextAnnotationInfo)) {
            return;
        }
        TextAnnotationInfo info = (TextAnnotationInfo) target;
        PdfFile file = overlay.pdfView.pdfFile;
        long annot = file.pdfiumCore.addFreeText(file.pdfDocument, info.page, info.x, info.y, info.size,
                info.color, info.opacity, info.style, info.text, info.scale);
        file.pdfiumCore.setPathName(annot, file.pdfDocument, name);
        file.reloadPage(pageIndex);
        overlay.pdfView.removePageTiles(pageIndex, bounds);
    }
}
