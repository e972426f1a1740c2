package markup;

import android.graphics.RectF;

import app.pdf.view.PdfFile;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import pdf.annotate.BoundsListener;
import pdfview.selection.SelectionHighlighter;

/**
 * A strike-out (type 1) or underline (type 2) made on the selected text; undo removes its
 * annotation, found by annotationId.
 */
public final class MarkupRecord implements BoundsListener {
    public SelectionHighlighter highlighter;
    public int page;
    public String annotationId;
    public int type;

    @Override
    public void onBoundsChanged(RectF bounds) {
        PDFView view = highlighter.view;
        PdfFile file = view.pdfFile;
        int index = file.findAnnotationIndex(page, annotationId);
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
