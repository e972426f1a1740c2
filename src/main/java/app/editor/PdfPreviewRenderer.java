/*
 * A two-argument suspend lambda that, when run, reads the uri and PDF password from the activity
 * it was built with and passes them to renderFirstPage. That static method opens the content
 * through the activity's ContentResolver and opens the document with Pdfium. It then loads page
 * index 0, sizes an ARGB_8888 bitmap to the page's pixel dimensions and renders into it. The
 * document and the file descriptor are closed in a finally block whichever way the try ends.
 */
package app.editor;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import android.content.Context;

import kotlin.ResultKt;
import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Renders the first page of the activity's PDF into a bitmap; returns null if the file cannot be opened.
public final class PdfPreviewRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured when the lambda is built and carried into every new instance made by create.
     */
    public final PdfWatermarkActivity1 activity;

    public PdfPreviewRenderer(PdfWatermarkActivity1 pdfWatermarkActivity1, Continuation continuation2) {
        super(2, continuation2);
        this.activity = pdfWatermarkActivity1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the given continuation and runs it with Unit; the first
        // argument is ignored, because create does not use it.
        return ((PdfPreviewRenderer) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new PdfPreviewRenderer(this.activity, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any work is done.
        ResultKt.throwOnFailure(obj);
        PdfWatermarkActivity1 pdfWatermarkActivity1 = this.activity;
        Uri uri = pdfWatermarkActivity1.uri;
        // uri is late-initialised; reading it before it is set throws an
        // UninitializedPropertyAccessException here rather than passing null on to the renderer.
        if (uri == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uri");
            throw null;
        }
        return renderFirstPage(pdfWatermarkActivity1, uri, pdfWatermarkActivity1.getPdfPassword());
    }

    /** Page 1 of the PDF at uri as a bitmap at its pixel size, or null when it cannot be opened. */
    public static Bitmap renderFirstPage(Context pdfWatermarkActivity1, Uri uri, String password) {
        Bitmap bitmap = null;
        PdfiumCore pdfiumCore = new PdfiumCore(pdfWatermarkActivity1);
        ParcelFileDescriptor openFileDescriptor = null;
        PdfDocument openDocument = null;
        try {
            openFileDescriptor = pdfWatermarkActivity1.getContentResolver().openFileDescriptor(uri, "r");
            // A null password and an empty password both mean no password, so Pdfium receives null
            // rather than an empty string.
            openDocument = (password == null || password.length() == 0) ? pdfiumCore.openDocument(openFileDescriptor, null) : pdfiumCore.openDocument(openFileDescriptor, password);
            pdfiumCore.loadPage(openDocument, 0);
            int pageWidthPixel = pdfiumCore.getPageWidthPixel(openDocument);
            int pageHeightPixel = pdfiumCore.getPageHeightPixel(openDocument);
            // Once created, the bitmap is returned even if rendering fails.
            bitmap = Bitmap.createBitmap(pageWidthPixel, pageHeightPixel, Bitmap.Config.ARGB_8888);
            pdfiumCore.renderPageBitmap(openDocument, bitmap, 0, 0, 0, pageWidthPixel, pageHeightPixel, false);
            pdfiumCore.closeDocument(openDocument);
            // Cleared after the normal close so the finally block does not close the document a
            // second time.
            openDocument = null;
        } catch (IOException e) {
            Log.e("TAG", "Error opening PDF file", e);
        } catch (IllegalArgumentException e) {
            Log.e("TAG", "Password protected PDF or invalid password", e);
        } finally {
            // Reached when an exception interrupted the try after the document opened, so the
            // document is closed here instead.
            if (openDocument != null) {
                pdfiumCore.closeDocument(openDocument);
            }
            if (openFileDescriptor != null) {
                try {
                    // A failure to close the descriptor is swallowed so it cannot replace the
                    // result or an exception already in flight.
                    openFileDescriptor.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Null when the failure came before createBitmap, for example when the descriptor or the
        // document could not be opened.
        return bitmap;
    }
}
