package app.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The merge list's thumbnail and page count of a PDF, read through the pdfium stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfThumbnailSuspendTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Two 200 x 300 pt pages; the first has a black square over its top left 100 x 100 pt. */
    private Uri makePdf() throws IOException {
        PDFBoxResourceLoader.init(context);
        File file = new File(context.getCacheDir(), "two-pages.pdf");
        try (PDDocument document = new PDDocument()) {
            PDPage first = new PDPage(new PDRectangle(200, 300));
            document.addPage(first);
            try (PDPageContentStream content = new PDPageContentStream(document, first)) {
                content.setNonStrokingColor(0f, 0f, 0f);
                content.addRect(0, 200, 100, 100);
                content.fill();
            }
            document.addPage(new PDPage(new PDRectangle(200, 300)));
            document.save(file);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void firstPageIsDrawnAtOnePixelPerPointAndPagesAreCounted() throws IOException {
        Uri uri = makePdf();
        ThumbnailViewHolder holder = new ThumbnailViewHolder(new View(context));

        Bitmap thumbnail = (Bitmap) new PdfThumbnailSuspend(null, context, uri, holder).invokeSuspend(Unit.INSTANCE);

        assertEquals(200, thumbnail.getWidth());
        assertEquals(300, thumbnail.getHeight());
        assertEquals(Color.BLACK, thumbnail.getPixel(50, 50));
        assertEquals(Color.WHITE, thumbnail.getPixel(150, 250));
        assertEquals("2", new PdfPageCountSuspend(null, context, uri, holder).invokeSuspend(Unit.INSTANCE));
    }

    @Test
    public void aFileThatIsNoPdfGivesNoThumbnailAndOnePage() throws IOException {
        File file = new File(context.getCacheDir(), "not-a.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("plain text".getBytes());
        }
        Uri uri = Uri.fromFile(file);
        ThumbnailViewHolder holder = new ThumbnailViewHolder(new View(context));

        assertNull(new PdfThumbnailSuspend(null, context, uri, holder).invokeSuspend(Unit.INSTANCE));
        assertEquals("1", new PdfPageCountSuspend(null, context, uri, holder).invokeSuspend(Unit.INSTANCE));
    }
}
