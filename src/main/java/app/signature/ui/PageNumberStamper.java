package app.signature.ui;

import java.util.Arrays;

import pdfmodel.MarkerToolListener;
import pdfmodel.PenToolListener;
import pdfwriter.DocumentWriter;
import pdfwriter.PageDocument;
import pdfwriter.PageEventHandler;
import pdfwriter.TaskOwner;
import pdfwriter.TextPlacer;

/**
 * Page event handler that only draws at page end; every other callback does nothing.
 */
public final class PageNumberStamper implements PageEventHandler {

    public final int mode;

    public PageNumberStamper(int i) {
        this.mode = i;
    }

    @Override // pdfwriter.PageEventHandler
    public final void onParagraphStart(DocumentWriter writer, PageDocument vars, float position) {
    }

    @Override // pdfwriter.PageEventHandler
    public final void onDocumentOpen(DocumentWriter writer, PageDocument vars) {
    }

    @Override // pdfwriter.PageEventHandler
    public final void onTag(DocumentWriter writer, PageDocument vars, PenToolListener width, String str) {
    }

    @Override // pdfwriter.PageEventHandler
    public final void onParagraphEnd(DocumentWriter writer, PageDocument vars, float position) {
    }

    @Override // pdfwriter.PageEventHandler
    public final void onPageStart(DocumentWriter writer, PageDocument vars) {
    }

    @Override // pdfwriter.PageEventHandler
    public final void onDocumentClose(DocumentWriter writer, PageDocument vars) {
    }

    // Writes the current page number at (300, 62) on the page.
    @Override // pdfwriter.PageEventHandler
    public final void onPageEnd(DocumentWriter writer, PageDocument vars) {
        // Both branches draw the same text at the same spot; mode only changes how the argument
        // reaches String.format.
        switch (this.mode) {
            case 0:
                TaskOwner content = writer.getContent();
                // Page 3 becomes "3".
                String format = String.format("%d", Integer.valueOf(writer.document.pageNumber));
                // The coordinates are fixed, so the number lands at (300, 62) whatever the page
                // size.
                TextPlacer.showTextAligned(content, 1, new MarkerToolListener(format), 300.0f, 62.0f, 1);
                return;
            default:
                TaskOwner content2 = writer.getContent();
                // The Object[] is passed as the varargs array itself, so the output matches case
                // 0.
                String format2 = String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf(writer.document.pageNumber)}, 1));
                TextPlacer.showTextAligned(content2, 1, new MarkerToolListener(format2), 300.0f, 62.0f, 1);
                return;
        }
    }
}
