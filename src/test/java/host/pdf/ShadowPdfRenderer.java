/*
 * Stand-in for the host's android.graphics.pdf.PdfRenderer and PdfRenderer.Page (on a device their native half,
 * pdfium in libpdfclient, reads and draws the pages; under Robolectric it does nothing). Registered for every
 * Robolectric run in robolectric.properties. The document is read with the served pdfbox-android and its pages are
 * drawn with pdfbox-android's renderer onto the caller's bitmap. As on a device: a document that needs a password
 * raises SecurityException, one that is no PDF raises IOException; sizes are in points (1/72 inch), turned with the
 * page; a render without a transform fits the page to the clip (the whole bitmap when there is no clip) and leaves
 * what the page does not paint as it was.
 */
package host.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.garvatro.android.pdfreader.pdfium.ColorKeyPDFRenderer;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import com.tom_roush.pdfbox.rendering.PageDrawer;
import com.tom_roush.pdfbox.rendering.PageDrawerParameters;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    private PdfRenderer realRenderer;
    private ParcelFileDescriptor input;
    private PDDocument document;
    private PDFRenderer renderer;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        if (input == null) {
            throw new NullPointerException("File descriptor cannot be null!");
        }
        if (!PDFBoxResourceLoader.isReady()) {
            PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        }
        // Read from the start whatever the descriptor's position, without moving it (pdfium reads the same way).
        FileChannel channel = new FileInputStream(input.getFileDescriptor()).getChannel();
        ByteBuffer bytes = ByteBuffer.allocate((int) channel.size());
        while (bytes.hasRemaining() && channel.read(bytes, bytes.position()) > 0) {
        }
        try {
            document = PDDocument.load(bytes.array());
        } catch (InvalidPasswordException e) {
            input.close();
            throw new SecurityException("Password required to access document");
        } catch (IOException e) {
            input.close();
            throw new IOException("Unable to load the document!", e);
        }
        this.input = input;
        renderer = new ColorKeyPDFRenderer(document) {
            @Override
            protected PageDrawer createPageDrawer(PageDrawerParameters parameters) throws IOException {
                return new ColorKeyPDFRenderer.Drawer(parameters) {
                    @Override
                    public void drawPage(Paint paint, Canvas canvas, PDRectangle pageSize) throws IOException {
                        // Past the page's clear fill, opaque: pdfbox draws pictures with this paint's alpha
                        // (a clear one hid them), pdfium draws them opaque.
                        paint.setColor(Color.BLACK);
                        super.drawPage(paint, canvas, pageSize);
                    }
                };
            }
        };
    }

    @Implementation
    protected int getPageCount() {
        return document == null ? 0 : document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        throwIfClosed();
        if (index < 0 || index >= document.getNumberOfPages()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() throws IOException {
        throwIfClosed();
        document.close();
        document = null;
        input.close();
    }

    private void throwIfClosed() {
        if (document == null) {
            throw new IllegalStateException("Document already closed");
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private ShadowPdfRenderer owner;
        private int index;
        private int width;
        private int height;
        private boolean closed;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            owner = Shadow.extract(renderer);
            this.index = index;
            PDPage page = owner.document.getPage(index);
            PDRectangle box = page.getCropBox();
            boolean turned = page.getRotation() % 180 != 0;
            width = (int) (turned ? box.getHeight() : box.getWidth());
            height = (int) (turned ? box.getWidth() : box.getHeight());
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return width;
        }

        @Implementation
        protected int getHeight() {
            return height;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            if (closed || owner.document == null) {
                throw new IllegalStateException("Already closed");
            }
            if (destination == null) {
                throw new NullPointerException("Destination bitmap cannot be null");
            }
            if (destination.getConfig() != Bitmap.Config.ARGB_8888) {
                throw new IllegalArgumentException("Unsupported pixel format");
            }
            if (renderMode != PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY && renderMode != PdfRenderer.Page.RENDER_MODE_FOR_PRINT) {
                throw new IllegalArgumentException("Unsupported render mode");
            }
            Rect clip = destClip != null ? destClip : new Rect(0, 0, destination.getWidth(), destination.getHeight());
            Matrix toBitmap = transform;
            if (toBitmap == null) {
                toBitmap = new Matrix();
                toBitmap.postScale(clip.width() / (float) width, clip.height() / (float) height);
                toBitmap.postTranslate(clip.left, clip.top);
            }
            Canvas canvas = new Canvas(destination);
            canvas.clipRect(clip);
            canvas.concat(toBitmap);
            // pdfbox fills the page with this paint first: a clear one leaves the bitmap's own background.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.TRANSPARENT);
            try {
                owner.renderer.renderPageToGraphics(index, paint, canvas, 1f);
            } catch (IOException e) {
                throw new IllegalStateException("page " + index + " could not be drawn", e);
            }
        }

        @Implementation
        protected void close() {
            if (closed) {
                throw new IllegalStateException("Already closed");
            }
            closed = true;
        }
    }
}
