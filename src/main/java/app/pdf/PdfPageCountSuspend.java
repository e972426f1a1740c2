package app.pdf;

import Sc.j;

import ad.p_2;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.garvatro.android.pdfreader.pdfium.PdfiumCore;

import nd.w_2;

/**
 * Determines the page count of a PDF document without rendering any page content.
 *
 * <p>Opens the file descriptor, loads the document with {@link PdfiumCore} and
 * returns the page count as a string, or {@code "1"} when the file cannot be read.
 *
 * @see PdfThumbnailSuspend
 */
public final class PdfPageCountSuspend extends j implements p_2 {
    public final ThumbnailViewHolder holder;
    public final Context context;
    public final Uri uri;

    public PdfPageCountSuspend(Qc.c_2 cVar, Context context, Uri uri, ThumbnailViewHolder holder) {
        super(2, cVar);
        this.holder = holder;
        this.uri = uri;
        this.context = context;
    }

    @Override
    public final Object n(Object obj) {
        k2.f_2.D(obj);
        Uri uri = this.uri;
        int index = ThumbnailViewHolder.defaultIndex;
        this.holder.getClass();
        PdfiumCore pdfiumCore = new PdfiumCore(this.context);
        try {
            // A null descriptor, or any Exception while opening or loading, falls through to the
            // "1" default.
            ParcelFileDescriptor openFileDescriptor = this.context.getContentResolver().openFileDescriptor(uri, "r");
            if (openFileDescriptor != null) {
                int pageCount;
                try {
                    // Only the page count is read; no page is opened or rendered.
                    pageCount = pdfiumCore.L(pdfiumCore.V(openFileDescriptor, null));
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        // The descriptor and throwable go to Vd.d_2.e before rethrowing; an
                        // Exception then reaches the outer catch and yields "1", while an Error
                        // propagates.
                        Vd.d_2.e(openFileDescriptor, th);
                        throw th2;
                    }
                }
                // Reached only on success; the failure path is handled above.
                openFileDescriptor.close();
                return String.valueOf(pageCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(1);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        w_2 scope = (w_2) obj;
        // Each call builds a fresh instance through l and runs it immediately with Mc.w_2.a as
        // input.
        return ((PdfPageCountSuspend) l((Qc.c_2) obj2, scope)).n(Mc.w_2.a);
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object obj) {
        Uri uri = this.uri;
        // Copies context, uri and holder, so the new instance reads the same document.
        PdfPageCountSuspend pageCountSuspend = new PdfPageCountSuspend(continuation, this.context, uri, this.holder);
        return pageCountSuspend;
    }
}
