/*
 * iText page event that writes each page's number near the bottom centre when the page ends;
 * ImageListAdapter.createPdf uses it with mode 0. The other page and paragraph callbacks are
 * overridden with empty bodies, so onEndPage is the only one that draws anything.
 */
package app.signature.ui;

import java.util.Arrays;

import com.lowagie.text.Document;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

public final class PageNumberStamper extends PdfPageEventHelper {

    public final int mode;

    public PageNumberStamper(int i) {
        this.mode = i;
    }

    @Override
    public final void onParagraph(PdfWriter writer, Document vars, float position) {
    }

    @Override
    public final void onOpenDocument(PdfWriter writer, Document vars) {
    }

    @Override
    public final void onGenericTag(PdfWriter writer, Document vars, Rectangle width, String str) {
    }

    @Override
    public final void onParagraphEnd(PdfWriter writer, Document vars, float position) {
    }

    @Override
    public final void onStartPage(PdfWriter writer, Document vars) {
    }

    @Override
    public final void onCloseDocument(PdfWriter writer, Document vars) {
    }

    // Writes the current page number at (300, 62) on the page.
    @Override
    public final void onEndPage(PdfWriter writer, Document vars) {
        // Both mode branches produce the same text. The second only wraps the page number in a
        // copied Object array before formatting it.
        switch (this.mode) {
            case 0:
                PdfContentByte content = writer.getDirectContent();
                // At the end of a page, getPageNumber gives that page's number, so the first page
                // shows 1.
                String format = String.format("%d", Integer.valueOf(vars.getPageNumber()));
                // Alignment 1 is Element.ALIGN_CENTER, so the number is centred on x = 300, about
                // the middle of a 595-point A4 page. The final argument is the rotation angle in
                // degrees.
                ColumnText.showTextAligned(content, 1, new Phrase(format), 300.0f, 62.0f, 1);
                return;
            default:
                PdfContentByte content2 = writer.getDirectContent();
                String format2 = String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf(vars.getPageNumber())}, 1));
                ColumnText.showTextAligned(content2, 1, new Phrase(format2), 300.0f, 62.0f, 1);
                return;
        }
    }
}
