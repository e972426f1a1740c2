package app.handlers;

import android.graphics.RectF;

import app.pdf.view.PdfFile;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import pdf.annotate.BoundsListener;
import pdfview.selection.InkSelection;

/**
 * Undo of an edit mark. Kind 16: a new ink stroke; undo removes its annotation (found by name).
 */
public final class ActionHandler implements BoundsListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ActionHandler(Object first, Object second, Object third, int kind, boolean unused) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onBoundsChanged(RectF bounds) {
        InkSelection ink = (InkSelection) first;
        PDFView view = (PDFView) second;
        String name = (String) third;
        PdfFile file = view.pdfFile;
        int index = file.findAnnotationIndex(ink.pageIndex, name);
        if (index >= 0) {
            file.removeAnnotation(index, ink.pageIndex);
        }
        file.reloadPage(ink.pageIndex);
        view.removePageTiles(ink.pageIndex, bounds);
    }

    @Override
    public void onReset() {
        ((PDFView) second).invalidate();
    }
}
