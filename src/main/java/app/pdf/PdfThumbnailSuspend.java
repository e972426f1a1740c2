package app.pdf;

import Sc.j;

import ad.p_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import bd.i_2;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;

import nd.w_2;

/**
 * Renders the first page of a PDF document as a single bitmap.
 *
 * <p>Uses {@link PdfiumCore} to load and render page 0 only, then closes the
 * file descriptor. Returns {@code null} when the file cannot be read.
 *
 * @see PdfPageCountSuspend
 * @see ThumbnailViewHolder
 */
public final class PdfThumbnailSuspend extends j implements p_2 {
    public final ThumbnailViewHolder holder;
    public final Context context;
    public final Uri uri;

    public PdfThumbnailSuspend(Qc.c_2 cVar, Context context, Uri uri, ThumbnailViewHolder holder) {
        super(2, cVar);
        this.holder = holder;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object n(Object obj) {
        k2.f_2.D(obj);
        Uri uri = this.uri;
        int index = ThumbnailViewHolder.defaultIndex;
        PdfiumCore pdfiumCore = new PdfiumCore(this.context);
        try {
            ParcelFileDescriptor openFileDescriptor = this.context.getContentResolver().openFileDescriptor(uri, "r");
            if (openFileDescriptor != null) {
                Bitmap createBitmap;
                try {
                    PdfDocument openDocument = pdfiumCore.V(openFileDescriptor, null);
                    pdfiumCore.W(openDocument, 0);
                    int pageWidthPoint = pdfiumCore.R(openDocument, 0);
                    int pageHeightPoint = pdfiumCore.N(openDocument, 0);
                    // Sized to the page in points at 4 bytes per pixel; a 612x792 page takes
                    // 612*792*4 = 1,938,816 bytes. A zero size throws and yields null.
                    createBitmap = Bitmap.createBitmap(pageWidthPoint, pageHeightPoint, Bitmap.Config.ARGB_8888);
                    i_2.e(createBitmap, "createBitmap(...)");
                    // Renders from offset 0,0 at the full bitmap size, one pixel per point.
                    pdfiumCore.Z(openDocument, createBitmap, 0, 0, 0, pageWidthPoint, pageHeightPoint, false);
                    // Runs after rendering and before the descriptor is closed.
                    pdfiumCore.E(openDocument);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        // The descriptor and throwable go to Vd.d_2.e before rethrowing; an
                        // Exception then reaches the outer catch and yields null.
                        Vd.d_2.e(openFileDescriptor, th);
                        throw th2;
                    }
                }
                openFileDescriptor.close();
                return createBitmap;
            }
            // A null descriptor yields null, as does any Exception from opening, loading or
            // rendering; an Error still propagates.
            return null;
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        // Each call builds a fresh instance through l and runs it immediately with Mc.w_2.a as
        // input.
        return ((PdfThumbnailSuspend) l((Qc.c_2) obj2, (w_2) obj)).n(Mc.w_2.a);
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object obj) {
        return new PdfThumbnailSuspend(continuation, this.context, this.uri, this.holder);
    }
}
