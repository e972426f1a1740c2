package app.pdf;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;

import kotlinx.coroutines.CoroutineScope;

/**
 * Determines the page count of a PDF document without rendering any page content.
 *
 * <p>Opens the file descriptor, loads the document with {@link PdfiumCore} and
 * returns the page count as a string, or {@code "1"} when the file cannot be read.
 *
 * @see PdfThumbnailSuspend
 */
public final class PdfPageCountSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThumbnailViewHolder holder;
    public final Context context;
    public final Uri uri;

    public PdfPageCountSuspend(kotlin.coroutines.Continuation cVar, Context context, Uri uri, ThumbnailViewHolder holder) {
        super(2, cVar);
        this.holder = holder;
        this.uri = uri;
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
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
                    PdfDocument pdfDocument = pdfiumCore.openDocument(openFileDescriptor, null);
                    try {
                        pageCount = pdfiumCore.getPageCount(pdfDocument);
                    } finally {
                        pdfiumCore.closeDocument(pdfDocument);
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        // The descriptor is closed (closeFinally) before rethrowing; an
                        // Exception then reaches the outer catch and yields "1", while an Error
                        // propagates.
                        kotlin.io.CloseableKt.closeFinally(openFileDescriptor, th);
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
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Each call builds a fresh instance through create and runs it at once with Unit as
        // input.
        return ((PdfPageCountSuspend) create(scope, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        Uri uri = this.uri;
        // Copies context, uri and holder, so the new instance reads the same document.
        PdfPageCountSuspend pageCountSuspend = new PdfPageCountSuspend(continuation, this.context, uri, this.holder);
        return pageCountSuspend;
    }
}
