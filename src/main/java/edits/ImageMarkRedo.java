package edits;

import android.graphics.Point;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import app.pdf.view.PdfFile;
import app.pdf.view.SignatureOverlay;

import java.io.File;
import java.io.IOException;

import markup.MarkTarget;
import pdf.annotate.AnnotationListener;

/**
 * Redo of an edit mark: an image (or typed text drawn as an image) placed from the overlay. The
 * redo puts the saved picture (its path comes as the label) back in the box p1..p2 under the same
 * name.
 */
public final class ImageMarkRedo implements AnnotationListener {
    public final SignatureOverlay overlay;
    public final Point p1;
    public final Point p2;
    public final String text;
    public final int color;
    public final String name;

    public ImageMarkRedo(SignatureOverlay overlay, Point p1, Point p2, String text, int color, String name) {
        this.overlay = overlay;
        this.p1 = p1;
        this.p2 = p2;
        this.text = text;
        this.color = color;
        this.name = name;
    }

    @Override
    public void onFinished() {
        overlay.pdfView.invalidate();
    }

    @Override
    public void onAnnotationCreated(RectF bounds, int pageIndex, String imagePath, MarkTarget target) {
        if (imagePath == null || !new File(imagePath).exists()) {
            return;
        }
        PdfFile file = overlay.pdfView.pdfFile;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(imagePath), ParcelFileDescriptor.MODE_READ_ONLY)) {
            long annot = file.pdfiumCore.addImage(file.pdfDocument, fd, pageIndex, p1.x, p2.y, p2.x - p1.x, p1.y - p2.y, 0, text, color);
            file.pdfiumCore.setPathName(annot, file.pdfDocument, name);
        } catch (IOException e) {
            Log.e("DrawableResolver", "redo image", e);
            return;
        }
        file.reloadPage(pageIndex);
        overlay.pdfView.removePageTiles(pageIndex, bounds);
    }
}
