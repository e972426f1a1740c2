/*
 * Listens for bounds notifications on one named path of a page. On a change it deletes that path
 * through pdfium, reloads the page and drops the view's cached tiles for the area spanned by the
 * two points. On a reset it shows a toast. The two constructors differ only in argument order and
 * set mode 0 or 1. Both modes do identical work in onBoundsChanged and differ only in which toast
 * onReset picks.
 */
package app.pdf.view;

import app.imaging.ImageFileUtils;

import android.graphics.Point;
import android.graphics.RectF;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.ixnetro.signaturemakerpros.R;

import pdf.annotate.BoundsListener;

public final class PageTask implements BoundsListener {
    public final SignatureOverlay owner;
    public final int mode;
    public final int pageIndex;
    public final Point startPoint;
    public final Point endPoint;
    public final String password;

    /**
     * Taking the page index before the name selects mode 0.
     */
    public PageTask(SignatureOverlay signatureOverlay, int pageIndex, String name, Point startPoint, Point endPoint) {
        this.mode = 0;
        this.owner = signatureOverlay;
        this.pageIndex = pageIndex;
        this.password = name;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    /**
     * Taking the name before the page index selects mode 1.
     */
    public PageTask(SignatureOverlay signatureOverlay, String name, int pageIndex, Point startPoint, Point endPoint) {
        this.mode = 1;
        this.owner = signatureOverlay;
        this.password = name;
        this.pageIndex = pageIndex;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    @Override
    public final void onBoundsChanged(RectF rectF) {
        switch (this.mode) {
            case 0:
                SignatureOverlay signatureOverlay = this.owner;
                PdfFile pdfFile = signatureOverlay.pdfView.pdfFile;
                PdfiumCore pdfiumCore = pdfFile.pdfiumCore;
                PdfDocument pdfDocument = pdfFile.pdfDocument;
                // The path is deleted before reloadPage, so the reloaded page no longer holds it,
                // and the tiles are removed afterward so the area is drawn again from the updated
                // page.
                pdfiumCore.deletePathByName(pdfDocument, this.pageIndex, this.password);
                signatureOverlay.pdfView.pdfFile.reloadPage(this.pageIndex);
                // The y values are swapped between the points. For example, start (10,50) and end
                // (90,20) give RectF(10,20,90,50), which is a well-ordered rectangle when the
                // start point is the lower one.
                signatureOverlay.pdfView.removePageTiles(this.pageIndex, new RectF(this.startPoint.x, this.endPoint.y, this.endPoint.x, this.startPoint.y));
                return;
            default:
                SignatureOverlay signatureOverlay2 = this.owner;
                PdfFile pdfFile2 = signatureOverlay2.pdfView.pdfFile;
                PdfiumCore pdfiumCore2 = pdfFile2.pdfiumCore;
                PdfDocument pdfDocument2 = pdfFile2.pdfDocument;
                pdfiumCore2.deletePathByName(pdfDocument2, this.pageIndex, this.password);
                signatureOverlay2.pdfView.pdfFile.reloadPage(this.pageIndex);
                signatureOverlay2.pdfView.removePageTiles(this.pageIndex, new RectF(this.startPoint.x, this.endPoint.y, this.endPoint.x, this.startPoint.y));
                return;
        }
    }

    @Override
    public final void onReset() {
        // Mode 0 always shows the text-size toast. Mode 1 picks its toast from the owner's mode,
        // where mode 6 selects the removing-text message.
        switch (this.mode) {
            case 0:
                ImageFileUtils.showToast(R.string.signature_text_size_too_long, this.owner.pdfView.getContext());
                return;
            default:
                SignatureOverlay signatureOverlay = this.owner;
                if (signatureOverlay.mode == 6) {
                    ImageFileUtils.showToast(R.string.removing_text_message, signatureOverlay.pdfView.getContext());
                    return;
                } else {
                    ImageFileUtils.showToast(R.string.signature_size_too_large, signatureOverlay.pdfView.getContext());
                    return;
                }
        }
    }
}
