package app.pdf;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import kotlin.jvm.internal.Intrinsics;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;

import kotlinx.coroutines.CoroutineScope;

/**
 * Renders the first page of a PDF document as a single bitmap.
 *
 * <p>Uses {@link PdfiumCore} to load and render page 0 only, then closes the
 * file descriptor. Returns {@code null} when the file cannot be read.
 *
 * @see PdfPageCountSuspend
 * @see ThumbnailViewHolder
 */
public final class PdfThumbnailSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThumbnailViewHolder holder;
    public final Context context;
    public final Uri uri;

    public PdfThumbnailSuspend(kotlin.coroutines.Continuation cVar, Context context, Uri uri, ThumbnailViewHolder holder) {
        super(2, cVar);
        this.holder = holder;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Uri uri = this.uri;
        int index = ThumbnailViewHolder.defaultIndex;
        PdfiumCore pdfiumCore = new PdfiumCore(this.context);
        try {
            ParcelFileDescriptor openFileDescriptor = this.context.getContentResolver().openFileDescriptor(uri, "r");
            if (openFileDescriptor != null) {
                Bitmap createBitmap;
                try {
                    PdfDocument openDocument = pdfiumCore.openDocument(openFileDescriptor, null);
                    pdfiumCore.loadPage(openDocument, 0);
                    int pageWidthPoint = pdfiumCore.getPageWidthPoint(openDocument, 0);
                    int pageHeightPoint = pdfiumCore.getPageHeightPoint(openDocument, 0);
                    // Sized to the page in points at 4 bytes per pixel; a 612x792 page takes
                    // 612*792*4 = 1,938,816 bytes. A zero size throws and yields null.
                    createBitmap = Bitmap.createBitmap(pageWidthPoint, pageHeightPoint, Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                    // Renders from offset 0,0 at the full bitmap size, one pixel per point.
                    pdfiumCore.renderPageBitmap(openDocument, createBitmap, 0, 0, 0, pageWidthPoint, pageHeightPoint, false);
                    // Runs after rendering and before the descriptor is closed.
                    pdfiumCore.closeDocument(openDocument);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        // The descriptor is closed (closeFinally) before rethrowing; an
                        // Exception then reaches the outer catch and yields null.
                        kotlin.io.CloseableKt.closeFinally(openFileDescriptor, th);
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
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs it at once with Unit as
        // input.
        return ((PdfThumbnailSuspend) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PdfThumbnailSuspend(continuation, this.context, this.uri, this.holder);
    }
}
