package pdfview.selection;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.RectF;
import android.preference.PreferenceManager;

import app.pdf.view.PdfFile;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import pdf.annotate.BoundsListener;

/**
 * Undo of an erased text markup (pdfium type 9 highlight, 10 underline, 11 squiggly, 12
 * strike-out): puts an annotation of that type back over the mark's bounds, with its text and
 * name, in the colour the tool has now.
 */
public final class MarkupUndo implements BoundsListener {
    public final SelectionHighlighter highlighter;
    public final int type;
    public final int page;
    public final String text;
    public final String name;
    public final String typeName;

    public MarkupUndo(SelectionHighlighter highlighter, int type, int page, String text, String name, String typeName) {
        this.highlighter = highlighter;
        this.type = type;
        this.page = page;
        this.text = text;
        this.name = name;
        this.typeName = typeName;
    }

    private int color(PDFView view) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(view.getContext());
        switch (type) {
            case 9:
                return prefs.getInt(String.valueOf(2131363541), view.getContext().getResources().getColor(2131099906));
            case 12:
                return prefs.getInt("in_line_container", view.getContext().getResources().getColor(2131100793));
            default:
                return prefs.getInt("under_line_container", view.getContext().getResources().getColor(2131099693));
        }
    }

    @Override
    public void onBoundsChanged(RectF bounds) {
        PDFView view = highlighter.view;
        PdfFile file = view.pdfFile;
        int docPage = file.findPageIndex(page);
        long annot;
        synchronized (PdfFile.lock) {
            file.ensureLoaded(docPage);
            annot = file.pdfiumCore.createComment(docPage, type, file.pdfDocument);
        }
        if (annot == 0) {
            return;
        }
        int color = color(view);
        file.setAnnotationRect(annot, bounds.left, bounds.top, bounds.right, bounds.bottom);
        file.pdfiumCore.appendAnnotQuadPoints(annot, bounds.left, bounds.top, bounds.right, bounds.bottom);
        file.pdfiumCore.setAnnotColor(Color.red(color), Color.green(color), Color.blue(color), annot);
        file.pdfiumCore.setAnnotText(annot, text);
        file.setAnnotationName(annot, name);
        file.closeAnnotation(annot);
        file.reloadPage(page);
        view.removePageTiles(page, bounds);
    }

    @Override
    public void onReset() {
        highlighter.view.invalidate();
    }
}
