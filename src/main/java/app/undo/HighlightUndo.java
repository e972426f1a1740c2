package app.undo;

import android.graphics.RectF;

import app.pdf.view.PdfFile;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import pdf.annotate.BoundsListener;
import pdfview.selection.SelectionHighlighter;

/**
 * Undo of a new highlight: removes its annotation, found by name.
 */
public final class HighlightUndo implements BoundsListener {
    public final SelectionHighlighter highlighter;
    public final int page;
    public final String name;

    public HighlightUndo(SelectionHighlighter highlighter, int page, String name) {
        this.highlighter = highlighter;
        this.page = page;
        this.name = name;
    }

    @Override
    public void onBoundsChanged(RectF bounds) {
        PDFView view = highlighter.view;
        PdfFile file = view.pdfFile;
        int index = file.findAnnotationIndex(page, name);
        if (index >= 0) {
            file.removeAnnotation(index, page);
        }
        file.reloadPage(page);
        view.removePageTiles(page, bounds);
    }

    @Override
    public void onReset() {
        highlighter.view.invalidate();
    }
}
