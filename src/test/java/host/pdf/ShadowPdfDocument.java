/*
 * Stand-in for the host's android.graphics.pdf.PdfDocument (on a device its native half, Skia's PDF backend, records
 * what is drawn on each page's canvas and writes the PDF; under Robolectric it does nothing, and startPage fails with
 * "document is closed!"). Registered for every Robolectric run in robolectric.properties. Each page's canvas draws
 * on a bitmap of the page's size (one pixel a point, clipped to the page's content rect); writeTo writes one PDF
 * page a bitmap with the served pdfbox-android, the picture losslessly compressed and what is left unpainted
 * transparent. The checks and messages are the host's.
 */
package host.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    private final List<Bitmap> drawn = new ArrayList<>();
    private PdfDocument.Page currentPage;
    private Bitmap currentBitmap;
    private boolean closed;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        throwIfClosed();
        throwIfCurrentPageNotFinished();
        if (pageInfo == null) {
            throw new IllegalArgumentException("page cannot be null");
        }
        currentBitmap = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(currentBitmap);
        Rect content = pageInfo.getContentRect();
        canvas.clipRect(content);
        canvas.translate(content.left, content.top);
        currentPage = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
        return currentPage;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        throwIfClosed();
        if (page == null) {
            throw new IllegalArgumentException("page cannot be null");
        }
        if (page != currentPage) {
            throw new IllegalStateException("invalid page");
        }
        pages.add(page.getInfo());
        drawn.add(currentBitmap);
        currentPage = null;
        currentBitmap = null;
        ReflectionHelpers.callInstanceMethod(page, "finish");
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        throwIfClosed();
        throwIfCurrentPageNotFinished();
        if (out == null) {
            throw new IllegalArgumentException("out cannot be null!");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (PDDocument document = new PDDocument()) {
            for (Bitmap bitmap : drawn) {
                PDPage page = new PDPage(new PDRectangle(bitmap.getWidth(), bitmap.getHeight()));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.drawImage(LosslessFactory.createFromImage(document, bitmap), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                }
            }
            // pdfbox closes the stream it saves to; the host leaves the caller's stream open.
            document.save(bytes);
        }
        bytes.writeTo(out);
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return Collections.unmodifiableList(pages);
    }

    @Implementation
    protected void close() {
        throwIfCurrentPageNotFinished();
        closed = true;
        drawn.clear();
    }

    private void throwIfClosed() {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
    }

    private void throwIfCurrentPageNotFinished() {
        if (currentPage != null) {
            throw new IllegalStateException("Current page not finished!");
        }
    }
}
