package app.callbacks;

import android.graphics.Point;
import android.graphics.RectF;

import app.pdf.view.PdfFile;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import pdf.annotate.BoundsListener;
import pdfview.selection.InkSelection;

/**
 * Undo of an edit mark. Kind 22: an erased ink stroke; undo draws it again with its points,
 * colour, width and name.
 */
public final class InkEraseUndo implements BoundsListener {
    public final Object target;
    public final int kind;

    public InkEraseUndo(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onBoundsChanged(RectF bounds) {
        InkSelection ink = (InkSelection) target;
        PDFView view = ink.pdfView;
        PdfFile file = view.pdfFile;
        StringBuilder path = new StringBuilder();
        for (Object item : ink.points) {
            Point point = (Point) item;
            path.append(point.x).append(',').append(point.y).append(',');
        }
        long annot;
        synchronized (PdfFile.lock) {
            file.ensureLoaded(file.findPageIndex(ink.pageIndex));
            annot = file.pdfiumCore.createFreeDraw(file.pdfDocument, file.findPageIndex(ink.pageIndex), ink.bounds.left,
                    ink.bounds.bottom, ink.strokeWidth, ink.red, ink.green, ink.blue, ink.alpha, path.toString());
        }
        file.setAnnotationName(annot, ink.id);
        file.closeAnnotation(annot);
        file.reloadPage(ink.pageIndex);
        view.removePageTiles(ink.pageIndex, bounds);
    }

    @Override
    public void onReset() {
        ((InkSelection) target).pdfView.invalidate();
    }
}
